package com.belsario.protocol;

/**
 * Node returned by /v3/recycling/getRecycleNodes. Nothing reads its members.
 */
public class RecycleNode {
}
