package lib.shared.app.helper;

/**
 * Reads an event's associator: "country" (the calendar country's icon), a file path (a picture,
 * "/empty" for none) or a colour as a decimal int.
 */
public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isNotCountry(String associator) {
    return !"country".equals(associator);
  }

  public static boolean isFilePath(String associator) {
    return associator != null && associator.startsWith("/");
  }
}
