// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. A place search: keyword, the area (a circle around a point or a named region) and the page.
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class SearchParam {
    public String keyword;
    public Boundary boundary;
    public int pageIndex;
    public int pageSize;

    /** The area a search covers. */
    public interface Boundary {
    }

    /** A circle of radius r metres around point. */
    public static class Nearby implements Boundary {
        public Location point;
        public int r;

        public Nearby point(Location point) {
            this.point = point;
            return this;
        }

        public Nearby r(int r) {
            this.r = r;
            return this;
        }
    }

    /** A named region, such as a city. */
    public static class Region implements Boundary {
        public String poi;

        public Region poi(String poi) {
            this.poi = poi;
            return this;
        }
    }

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Boundary boundary) {
        this.boundary = boundary;
        return this;
    }

    public SearchParam page_index(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam page_size(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
