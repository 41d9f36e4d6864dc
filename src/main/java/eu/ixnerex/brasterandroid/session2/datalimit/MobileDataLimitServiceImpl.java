/*
 * Reads and replaces the stored mobile data limit through a blocking requery store. Saving first
 * deletes every existing row through invalidate and then inserts one new record. Loading reads
 * only the first row, so it sees the value that was just saved.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.query.Result;
import io.requery.query.Scalar;

import kotlin.jvm.internal.Intrinsics;

public class MobileDataLimitServiceImpl implements MobileDataLimitService {

	private final BlockingEntityStore<Persistable> dataStore;

	public MobileDataLimitServiceImpl(BlockingEntityStore<Persistable> dataStore) {
		Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
		this.dataStore = dataStore;
	}

	@Override
	public int loadMobileDataLimit() {
		int result;
		try {
			// Read from database
			MobileDataLimitEntity limitEntity = (MobileDataLimitEntity) ((Result) dataStore.select(MobileDataLimitEntity.class, new QueryAttribute[0]).limit(1).get()).firstOrNull();
			// An empty table yields UNKNOWN's code, -1.
			if (limitEntity != null) {
				result = limitEntity.readMobileDataLimit();
			} else {
				// Db entry empty
				result = DataLimit.UNKNOWN.getCode();
			}
		} catch (DatabaseNotOpenException e) {
			// When the database is not open, load returns LIMIT_MOBILE_DATA's code, 0, instead of
			// failing.
			result = DataLimit.LIMIT_MOBILE_DATA.getCode();
		}
		return result;
	}

	@Override
	public void saveMobileDataLimit(int dataLimit) {
		// Deleting before inserting keeps load's first-row read from returning an older value.
		invalidate();

		BlockingEntityStore<Persistable> store = dataStore;
		MobileDataLimitRecord record = new MobileDataLimitRecord();
		record.setMobileDataLimit(dataLimit);
		store.insert(record);
	}

	public void invalidate() {
		((Scalar) dataStore.delete(MobileDataLimitEntity.class).get()).value();
	}
}
