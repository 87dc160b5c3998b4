/*
 * Three interface kinds whose toString gives the lowercase label passed in, such as javascript.
 */
package ir.tapsell.plus;

public enum InterfaceType {
  NATIVE("native"),
  JAVASCRIPT("javascript"),
  NONE("none");


  private final String label;


  InterfaceType(String label) {
    this.label = label;
  }


  public final String toString() {
    return label;
  }
}
