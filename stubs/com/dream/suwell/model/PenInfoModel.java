// Stand-in for the OFD reader SDK's pen model (com.dream.suwell), which is not taken from its maker:
// one pen of the handwriting panel, with the members the project's pen settings call.
package com.dream.suwell.model;

/** A pen: its id, kind (the reader's pen mode), stroke width, colour, name, and whether it is the chosen one. */
public class PenInfoModel {

    private int id;
    private int type;
    private float width;
    private int color;
    private String name;
    private boolean checked;

    public PenInfoModel() {
    }

    public PenInfoModel(int id, int type, float width, int color, String name) {
        this.id = id;
        this.type = type;
        this.width = width;
        this.color = color;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
