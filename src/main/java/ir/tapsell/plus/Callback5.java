/*
 * Callback that receives one untyped result through onPostExecute.
 */
package ir.tapsell.plus;

public interface Callback5 {
    void onPostExecute(Object result);
}
