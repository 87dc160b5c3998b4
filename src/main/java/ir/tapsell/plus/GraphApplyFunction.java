/*
 * A Guava Function bound to a graph and a node: apply passes the graph, the node and its argument
 * to ImmutableNetwork.h when kind is 0, or to ImmutableValueGraph.f for any other kind. The graph
 * is cast to Network or ValueGraph to match, so a graph of the other type throws
 * ClassCastException.
 */
package ir.tapsell.plus;

import com.google.common.base.Function;
import com.google.common.graph.ArchetypeGraph;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphApplyFunction implements Function {
    public final int kind;
    public final ArchetypeGraph graph;
    public final Object node;

    public GraphApplyFunction(ArchetypeGraph archetypeGraph, Object obj, int i) {
        this.kind = i;
        this.graph = archetypeGraph;
        this.node = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ImmutableNetwork.h((Network) this.graph, this.node, obj);
            default:
                return ImmutableValueGraph.f((ValueGraph) this.graph, this.node, obj);
        }
    }
}
