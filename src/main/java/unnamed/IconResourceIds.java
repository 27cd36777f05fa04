package unnamed;

public final class IconResourceIds {
  public static final int firstIconResId;

  public static final int secondIconResId;

  static {
    firstIconResId = 2131235852;
    secondIconResId = 2131235991;
  }
}
