package com.belsario.protocol;

/**
 * One answer of a MobileEvalParam. Nothing reads its members.
 */
public class MobileEvalOption {
}
