/*
 * Builds a new SessionRepository on each get() call from values pulled from seven providers. Each
 * value is cast to the type the constructor needs, so a provider yielding another type fails with
 * ClassCastException at get().
 */
package ir.tapsell.plus;

import androidx.datastore.core.DataStore;

public final class ProviderFactory3 implements af0 {
    public final xo1 firstProvider;
    public final xo1 secondProvider;
    public final xo1 thirdProvider;
    public final xo1 fourthProvider;
    public final xo1 dataStoreProvider;
    public final xo1 fifthProvider;
    public final xo1 sixthProvider;

    /**
     * Argument order is what get() relies on: dataStoreProvider comes fifth, while fifthProvider
     * and sixthProvider come sixth and seventh, so callers must wire them in that order.
     */
    public ProviderFactory3(xo1 firstProvider, xo1 secondProvider, xo1 thirdProvider, xo1 fourthProvider, xo1 dataStoreProvider, xo1 fifthProvider, xo1 sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        SubscriberRegistrar registrar = (SubscriberRegistrar) this.firstProvider.get();
        SessionStorage storage = (SessionStorage) this.secondProvider.get();
        SessionFlow flow = (SessionFlow) this.thirdProvider.get();
        SessionConfigs configs = (SessionConfigs) this.fourthProvider.get();
        DataStore dataStore = (DataStore) this.dataStoreProvider.get();
        SettingsStore settingsStore = (SettingsStore) this.fifthProvider.get();
        ty context = (ty) this.sixthProvider.get();
        return new SessionRepository(registrar, storage, flow, configs, dataStore, settingsStore, context);
    }
}
