package com.belsario.protocol;

/**
 * One bean change of the older profile screens. Nothing reads its members.
 */
public class BeansChangeRecord {
}
