/*
 * Reads the camera's configuration list from the camera service, validates and filters it,
 * converts each item into a ConfigurationItemEntity, and replaces the configuration store's
 * contents with the result. synchronize builds this as one RxJava chain. A map step runs
 * toEntities, which calls validate on each item. doOnNext does the store writes, and each emission
 * then becomes true and is logged. Any error reaching the end of the chain is logged as a warning
 * before it is recovered.
 */
package eu.ixnerex.brasterandroid.cameraconfig;

import eu.ixnerex.brasterandroid.model.CameraConfigurationItem;
import eu.ixnerex.brasterandroid.model.CameraConfigurationService;
import eu.ixnerex.brasterandroid.configuration.ConfigurationItem;
import eu.ixnerex.brasterandroid.configuration.ConfigurationItemEntity;
import eu.ixnerex.brasterandroid.configuration.ConfigurationStore;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraConfigSynchronizer {

    private final CameraConfigurationService cameraService;
    private final ConfigurationStore repository;

    /**
     * Both collaborators are required, so a null argument throws here rather than later inside the
     * chain.
     */
    public CameraConfigSynchronizer(CameraConfigurationService cameraService, ConfigurationStore repository) {
        Intrinsics.checkParameterIsNotNull(cameraService, "cameraService");
        Intrinsics.checkParameterIsNotNull(repository, "repository");

        this.cameraService = cameraService;
        this.repository = repository;
    }

    // Replaces the stored configuration with the camera's; emits true also when it fails.
    public final Observable<Boolean> synchronize() {
        CameraConfigurationService service = this.cameraService;

        // An IllegalArgumentException from validate becomes an error signal in the chain, so
        // neither deleteAll nor saveAll runs for that list.
        Observable entities = service.getCameraConfiguration()
                .map(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        List<CameraConfigurationItem> list = (List) obj;
                        // The untyped Function.apply casts its argument and forwards to the typed
                        // overload below.
                        return this.apply(list);
                    }

                    public List apply(List list) {
                        Intrinsics.checkParameterIsNotNull(list, "it");
                        return toEntities(list);
                    }
                });

        Observable saved = entities.doOnNext(new Consumer<List<? extends ConfigurationItem>>() {
            @Override
            public final void accept(List<? extends ConfigurationItem> list) {
                // deleteAll runs before saveAll, so the new entities replace the stored ones
                // instead of being added to them.
                repository.deleteAll();
                ConfigurationStore store = repository;
                Intrinsics.checkExpressionValueIsNotNull(list, "entities");
                store.saveAll(list);
            }
        });

        // The success log comes before doOnError and onErrorReturn, so a true produced by recovery
        // is never logged as a success. subscribeOn makes subscription, and with it the mapping
        // and store writes, start on an io thread.
        Observable<Boolean> result = saved.map(ReturnTrueMapper.instance)
                .doOnNext(SyncSuccessConsumer.instance)
                .doOnError(SyncErrorConsumer.instance)
                .onErrorReturn(ErrorRecoveryFunction.instance)
                .subscribeOn(Schedulers.io());

        Intrinsics.checkExpressionValueIsNotNull(result, "cameraService.getConfigu\u2026scribeOn(Schedulers.io())");
        return result;
    }

    /**
     * Checks the address first, then the value, and throws IllegalArgumentException at the first
     * empty one. For example, address "a" with value "" passes the first test and fails the
     * second. Only length is tested, so whitespace-only strings pass.
     */
    private final void validate(CameraConfigurationItem item) {
        boolean hasAddress = true;
        if(item.getAddress().length() > 0) {
        }
        else {
            hasAddress = false;
        }

        if(!hasAddress) {
            throw new IllegalArgumentException("Configuration address cannot be empty".toString());
        }

        if(item.getValue().length() > 0) {
            return;
        }

        throw new IllegalArgumentException("Configuration value cannot be empty".toString());
    }

    private final List toEntities(List items) {
        // Every item is validated before any filtering, so a single empty field rejects the whole
        // list.
        Iterator validationIterator = items.iterator();
        while(validationIterator.hasNext()) {
            CameraConfigurationItem item = (CameraConfigurationItem) validationIterator.next();
            this.validate(item);
        }

        // Keep only items whose address and value are not blank.
        ArrayList filteredItems = new ArrayList();
        Iterator itemsIterator = items.iterator();
        while(itemsIterator.hasNext()) {
            Object cameraConfigurationItem = itemsIterator.next();
            CameraConfigurationItem it = (CameraConfigurationItem) cameraConfigurationItem;
            // Blank also covers whitespace, so an item with address " " passes validate but is
            // dropped here.
            boolean addressBlank = StringsKt.isBlank(((CharSequence) it.getAddress()));

            if((!addressBlank) && (!StringsKt.isBlank(((CharSequence) it.getValue())))) {
                filteredItems.add(cameraConfigurationItem);
            }
        }

        // collectionSizeOrDefault returns the filtered list's size, since it is a Collection, so
        // the ArrayList is presized exactly.
        ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) filteredItems, 10));
        Iterator entityIterator = filteredItems.iterator();

        while(entityIterator.hasNext()) {
            CameraConfigurationItem filteredItem = (CameraConfigurationItem) entityIterator.next();
            ConfigurationItemEntity entity = new ConfigurationItemEntity();
            // The entity stores the item's address hash, not the raw address.
            entity.setAddress(filteredItem.getAddressHash());
            entity.setValue(filteredItem.getValue());
            entities.add(entity);
        }

        return entities;
    }
}
