/*
 * Plain holder of two string values that start at "0" and an integer score.
 */
package unnamed;

public final class ContactState {
    public String minValue = "0";
    public String maxValue = "0";
    public int score;
}
