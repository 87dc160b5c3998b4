package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Node of a circular doubly linked list; a new node links to itself.
 */
public final class LinkedNode {
    public final java.lang.Object value;
    public LinkedNode next = this;
    public LinkedNode prev = this;
    public ArrayList items;

    public LinkedNode(java.lang.Object value) {
        this.value = value;
    }
}
