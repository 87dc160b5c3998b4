/*
 * Models a container node in a tree of typed atoms. It keeps a start timestamp plus separate lists
 * of leaf children and container children, which callers fill directly through the public fields.
 * findLeaf and findContainer scan the matching list in insertion order, and toString prints the
 * type followed by both lists.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerAtom extends Atom {
    public final ArrayList containers;
    public final ArrayList leaves;
    public final long timestampUs;

    public ContainerAtom(int i, long j) {
        super(i);
        this.timestampUs = j;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    public LeafAtom findLeaf(int i) {
        ArrayList leaves = this.leaves;
        int size = leaves.size();
        for (int i2 = 0; i2 < size; i2++) {
            LeafAtom leaf = (LeafAtom) leaves.get(i2);
            // Returns the first match when several children share a type; null means no child of
            // that type exists.
            if (leaf.type == i) {
                return leaf;
            }
        }
        return null;
    }

    public ContainerAtom findContainer(int i) {
        ArrayList containers = this.containers;
        int size = containers.size();
        for (int i2 = 0; i2 < size; i2++) {
            ContainerAtom containerAtom = (ContainerAtom) containers.get(i2);
            if (containerAtom.type == i) {
                return containerAtom;
            }
        }
        return null;
    }

    @Override // ir.tapsell.plus.Atom
    public String toString() {
        String typeString = Atom.typeToString(this.type);
        String leavesString = Arrays.toString(this.leaves.toArray());
        String containersString = Arrays.toString(this.containers.toArray());
        // Capacity adds 9 and 13, the lengths of " leaves: " and " containers: ", to the lengths
        // of the three variable parts.
        StringBuilder sb = new StringBuilder(typeString.length() + 9 + String.valueOf(leavesString).length() + 13 + String.valueOf(containersString).length());
        HashCombiner.appendAll(sb, typeString, " leaves: ", leavesString, " containers: ");
        sb.append(containersString);
        return sb.toString();
    }
}
