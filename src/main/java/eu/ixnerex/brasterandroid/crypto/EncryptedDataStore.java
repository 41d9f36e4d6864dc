package eu.ixnerex.brasterandroid.crypto;

import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.query.Deletion;
import io.requery.query.Result;
import io.requery.query.Scalar;
import io.requery.query.Selection;
import io.requery.sql.Configuration;
import io.requery.sql.EntityDataStore;

import java.util.Arrays;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Entity store that is only usable after the database has been unlocked.
 */
public final class EncryptedDataStore implements BlockingEntityStore<Persistable> {

    public EncryptedDataStore(Sha256Hasher sha256, DataSourceFactory configurationProvider) {
        this.sha256 = sha256;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void close() {
        // Every operation, close included, throws DatabaseNotOpenException until unlock succeeds;
        // the store is open exactly when entityStore is non-null.
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.close();
    }

    @Override
    public <E extends Persistable> Iterable<E> d(Iterable<? extends E> entities) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.d(entities);
        // Returns the argument itself after delegating, cast to the caller's element type, not a
        // result from the store.
        return (Iterable<E>) entities;
    }

    @Override
    public <V> V runInTransaction(Callable<V> callable) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        return entityStore.runInTransaction(callable);
    }

    @Override
    public <E extends Persistable> E a(E entity) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.a(entity);
        return entity;
    }

    @Override
    public <E extends Persistable> E c(E entity) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.c(entity);
        return entity;
    }

    @Override
    public <E extends Persistable> E b(E entity) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.b(entity);
        return entity;
    }

    @Override
    public <E extends Persistable> Selection<? extends Scalar<Integer>> b(Class<E> type) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        Selection s = entityStore.b(type);
        return (Selection<? extends Scalar<Integer>>) s;
    }

    @Override
    public <E extends Persistable> Iterable<E> c(Iterable<? extends E> entities) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.c(entities);
        return (Iterable<E>) entities;
    }

    private boolean isOpen() {
        return this.entityStore != null;
    }

    @Override
    public <E extends Persistable> Selection<? extends Result<E>> select(Class<E> type, QueryAttribute<?, ?>... attributes) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        // Passes a copy of the attributes, so the delegate never holds the caller's varargs array.
        Selection s = entityStore.select(type, Arrays.copyOf(attributes, attributes.length));
        return (Selection<? extends Result<E>>) s;
    }

    @Override
    public <E extends Persistable> Deletion<? extends Scalar<Integer>> a(Class<E> type) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        Deletion deletion = entityStore.a(type);
        return deletion;
    }

    public final void unlock(String databaseName, String password) {
        // A second unlock while a session exists only logs, and the new name and password are
        // ignored.
        if (this.session == null) {
            Timber.d("Decrypting the database " + databaseName);
            // The database file name and password are the SHA-256 hashes of the inputs, so the raw
            // values never reach SQLCipher.
            this.session = this.configurationProvider.open(sha256.hash(databaseName), sha256.hash(password));
            Configuration configuration = session.getConfiguration();
            entityStore = new EntityDataStore<>(configuration);
        } else {
            Timber.d("Database is already decrypted " + databaseName);
        }
    }

    public final void lock() {
        Timber.d("Encrypting the database.");

        // Close the entity store before the session it was built on, then clear both fields.
        // Calling lock again is harmless.
        if (this.entityStore != null) {
            this.entityStore.close();
        }
        this.entityStore = null;

        DatabaseSession sess = this.session;
        if (sess != null) {
            sess.close();
        }
        this.session = null;
    }

    private EntityDataStore<Persistable> entityStore;
    private final Sha256Hasher sha256;
    private final DataSourceFactory configurationProvider;
    private DatabaseSession session;
}
