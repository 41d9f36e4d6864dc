package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownModel;

import h.b.i0.o;
import h.b.q;

/**
 * A single stateless instance is shared and casts each input to ExaminationTouchdownModel, so
 * other input types fail with ClassCastException.
 */
final class TouchdownInfoMapper<T, R> implements o {
    public static final TouchdownInfoMapper INSTANCE = new TouchdownInfoMapper();

    TouchdownInfoMapper() {
    }

    @Override
    public Object a(Object value) {
        return toBreastQuadrant((ExaminationTouchdownModel) value);
    }

    public final q<RestoreTouchdown> toBreastQuadrant(ExaminationTouchdownModel it) {
        // Frames and the touchdown start are dropped; only the breast and quadrant carry over into
        // the restore data.
        return q.just(new RestoreTouchdown(it.getBreast(), it.getQuadrant()));
    }
}
