/*
 * Holds four lookup structures, an index map, a node array, a three-dimensional int grid and a
 * default node; the constructor keeps the given arrays by reference without copying.
 */
package app.ads2;

public final class RouteTables {

    public final int[] indexMap;
    public final RouteNode[] nodeArray;
    public final int[][][] weightGrid;
    public final RouteNode defaultNode;

    public RouteTables(int[] metadata, RouteNode[] list, int[][][] flags, RouteNode defaultNode) {
        this.indexMap = metadata;
        this.nodeArray = list;
        this.weightGrid = flags;
        this.defaultNode = defaultNode;
    }
}
