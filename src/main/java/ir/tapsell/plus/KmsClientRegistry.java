package ir.tapsell.plus;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of KMS clients, used to check support for a key URI.
 */
public abstract class KmsClientRegistry {
  public static final CopyOnWriteArrayList clients =
      new CopyOnWriteArrayList<>();

  /**
   * Checks the support for a given keyUri.
   *
   * <p>Throws GeneralSecurityException when there is no client that supports the given key uri.
   */
  public static void checkSupported(String keyUri) {
    try {
      Iterator iterator = clients.iterator();
      if (iterator.hasNext()) {
        throw SyntheticHelpers.nextElementError(iterator);
      }
      throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
