// Stand-in for a dot of a paper smart pen's SDK (a device, not rebuilt): one sample the pen reports,
// its place as whole and fractional parts (hundredths), its force, its page and whether the pen went
// down, moved or went up.
package com.tqltech.tqlpencomm.bean;

public class Dot {

    public enum DotType {
        PEN_DOWN, PEN_MOVE, PEN_UP
    }

    public int x;
    public int y;
    public int fx;
    public int fy;
    public int force;
    public int PageID;
    public DotType type;

    /** The kind of sample by name: PEN_DOWN, PEN_MOVE or PEN_UP. */
    public String getTypeStr() {
        return type.name();
    }
}
