/*
 * Wraps a requery entity store that exists only between unlock and lock. unlock hashes the
 * database name and password with SHA-256, opens a DatabaseSession through the DataSourceFactory
 * and builds an EntityDataStore from its configuration. lock closes both and clears them. Every
 * BlockingEntityStore method except toBlocking first checks that the store is set, throws
 * DatabaseNotOpenException if it is not, and otherwise forwards the call to it.
 */
package eu.ixnerex.brasterandroid.crypto;

import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.Transaction;
import io.requery.TransactionIsolation;
import io.requery.meta.Attribute;
import io.requery.meta.QueryAttribute;
import io.requery.query.Deletion;
import io.requery.query.Expression;
import io.requery.query.InsertInto;
import io.requery.query.Insertion;
import io.requery.query.Result;
import io.requery.query.Scalar;
import io.requery.query.Selection;
import io.requery.query.Tuple;
import io.requery.query.Update;
import io.requery.sql.Configuration;
import io.requery.sql.EntityDataStore;

import java.util.Arrays;
import java.util.Set;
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
        // Closes only the requery store; entityStore and session stay assigned, so isOpen still
        // reports true until lock runs.
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.close();
    }

    @Override
    public <E extends Persistable> Iterable<E> insert(Iterable<E> entities) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.insert(entities);
        // Returns the caller's own iterable, not what requery's insert returns.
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
    public <E extends Persistable> E insert(E entity) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.insert(entity);
        // Hands back the same entity object, in whatever state requery's insert left it.
        return entity;
    }

    @Override
    public <E extends Persistable> E upsert(E entity) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.upsert(entity);
        return entity;
    }

    @Override
    public <E extends Persistable> E update(E entity) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.update(entity);
        return entity;
    }

    @Override
    public <E extends Persistable> Selection<? extends Scalar<Integer>> count(Class<E> type) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        // The raw type lets requery's result pass through an unchecked cast to the interface's
        // wildcard type.
        Selection s = entityStore.count(type);
        return (Selection<? extends Scalar<Integer>>) s;
    }

    @Override
    public <E extends Persistable> Iterable<E> upsert(Iterable<E> entities) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        entityStore.upsert(entities);
        return (Iterable<E>) entities;
    }

    private boolean isOpen() {
        // entityStore alone marks the open state; unlock and lock set and clear it together with
        // session.
        return this.entityStore != null;
    }

    @Override
    public <E extends Persistable> Selection<? extends Result<E>> select(Class<E> type, QueryAttribute<?, ?>... attributes) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        // The varargs array is copied before being handed on, so requery gets its own array.
        Selection s = entityStore.select(type, Arrays.copyOf(attributes, attributes.length));
        return (Selection<? extends Result<E>>) s;
    }

    @Override
    public <E extends Persistable> Deletion<? extends Scalar<Integer>> delete(Class<E> type) {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        Deletion deletion = entityStore.delete(type);
        return deletion;
    }

    public final void unlock(String databaseName, String password) {
        // The guard tests session, not entityStore: once a session exists, later calls are ignored
        // even with a different name or password. If open throws, session stays null and a later
        // call can retry.
        if (this.session == null) {
            Timber.d("Decrypting the database " + databaseName);
            // Both arguments reach the factory only as SHA-256 hashes, so the same name and
            // password must be given on every unlock to reach the same database and key.
            this.session = this.configurationProvider.open(sha256.hash(databaseName), sha256.hash(password));
            Configuration configuration = session.getConfiguration();
            entityStore = new EntityDataStore<>(configuration);
        } else {
            Timber.d("Database is already decrypted " + databaseName);
        }
    }

    /**
     * Tolerates being called when already locked: the null checks skip both closes, and the fields
     * are simply set to null again.
     */
    public final void lock() {
        Timber.d("Encrypting the database.");

        // The entity store is closed before the session it was built from. If a close throws, the
        // null assignment after it is skipped and that field stays set.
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

    // The other members of BlockingEntityStore: each throws DatabaseNotOpenException until unlock
    // succeeds, then hands the call to the open store.
    private EntityDataStore<Persistable> store() {
        if (!isOpen()) {
            throw new DatabaseNotOpenException();
        }
        return entityStore;
    }

    @Override
    public <K, E extends Persistable> K insert(E entity, Class<K> keyClass) {
        // Returns what requery returns, typed as keyClass, instead of the entity.
        return store().insert(entity, keyClass);
    }

    @Override
    public <K, E extends Persistable> Iterable<K> insert(Iterable<E> entities, Class<K> keyClass) {
        return store().insert(entities, keyClass);
    }

    @Override
    public <E extends Persistable> Iterable<E> update(Iterable<E> entities) {
        return store().update(entities);
    }

    @Override
    public <E extends Persistable> E update(E entity, Attribute<?, ?>... attributes) {
        // Forwards the attribute array as is, unlike the varargs select, which copies it.
        return store().update(entity, attributes);
    }

    @Override
    public <E extends Persistable> E refresh(E entity) {
        return store().refresh(entity);
    }

    @Override
    public <E extends Persistable> E refresh(E entity, Attribute<?, ?>... attributes) {
        return store().refresh(entity, attributes);
    }

    @Override
    public <E extends Persistable> Iterable<E> refresh(Iterable<E> entities, Attribute<?, ?>... attributes) {
        return store().refresh(entities, attributes);
    }

    @Override
    public <E extends Persistable> E refreshAll(E entity) {
        return store().refreshAll(entity);
    }

    @Override
    public <E extends Persistable> Void delete(E entity) {
        return store().delete(entity);
    }

    @Override
    public <E extends Persistable> Void delete(Iterable<E> entities) {
        return store().delete(entities);
    }

    @Override
    public <E extends Persistable, K> E findByKey(Class<E> type, K key) {
        return store().findByKey(type, key);
    }

    @Override
    public <V> V runInTransaction(Callable<V> callable, TransactionIsolation isolation) {
        // The isolation level goes to requery unchanged; the one-argument overload passes none.
        return store().runInTransaction(callable, isolation);
    }

    @Override
    public Transaction transaction() {
        return store().transaction();
    }

    @Override
    public BlockingEntityStore<Persistable> toBlocking() {
        // Returns this wrapper without an open check, so blocking callers keep the open check on
        // every later call.
        return this;
    }

    @Override
    public <E extends Persistable> Selection<? extends Result<E>> select(Class<E> type, Set<? extends QueryAttribute<E, ?>> attributes) {
        return store().select(type, attributes);
    }

    @Override
    public Selection<? extends Result<Tuple>> select(Expression<?>... expressions) {
        return store().select(expressions);
    }

    @Override
    public Selection<? extends Result<Tuple>> select(Set<? extends Expression<?>> expressions) {
        return store().select(expressions);
    }

    @Override
    public <E extends Persistable> Insertion<? extends Result<Tuple>> insert(Class<E> type) {
        return store().insert(type);
    }

    @Override
    public <E extends Persistable> InsertInto<? extends Result<Tuple>> insert(Class<E> type, QueryAttribute<?, ?>... attributes) {
        return store().insert(type, attributes);
    }

    @Override
    public <E extends Persistable> Update<? extends Scalar<Integer>> update(Class<E> type) {
        return store().update(type);
    }

    @Override
    public Update<? extends Scalar<Integer>> update() {
        return store().update();
    }

    @Override
    public Deletion<? extends Scalar<Integer>> delete() {
        return store().delete();
    }

    @Override
    public Selection<? extends Scalar<Integer>> count(QueryAttribute<?, ?>... attributes) {
        return store().count(attributes);
    }

    @Override
    public Result<Tuple> raw(String query, Object... parameters) {
        // Raw SQL also goes through store(), so it fails with DatabaseNotOpenException while the
        // store is locked.
        return store().raw(query, parameters);
    }

    @Override
    public <E extends Persistable> Result<E> raw(Class<E> type, String query, Object... parameters) {
        return store().raw(type, query, parameters);
    }

    /**
     * Null while locked; unlock sets it from the session's configuration and lock clears it.
     */
    private EntityDataStore<Persistable> entityStore;

    private final Sha256Hasher sha256;
    private final DataSourceFactory configurationProvider;
    /**
     * Owns the underlying database connection; lock closes and clears it after the entity store.
     */
    private DatabaseSession session;
}
