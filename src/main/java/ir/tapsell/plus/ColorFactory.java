/*
 * Builds a ColorValue from three float components x, y and z.
 */
package ir.tapsell.plus;

public interface ColorFactory
{
    ColorValue createColor(float x, float y, float z);
}
