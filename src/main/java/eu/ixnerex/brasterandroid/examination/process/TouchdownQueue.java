/*
 * Turns an examination definition into a FIFO of Touchdown items, one per touchdown definition of
 * every breast, ordered breast by breast and then by each breast's own touchdown order.
 * setExaminationDefinition must run before any other call, because the first access to the queue
 * builds it lazily from that definition and throws if the definition is unset. next consumes items
 * from the head, isEmpty and hasBodySide look at what is left, and reset refills the queue from
 * the current definition. The backing ConcurrentLinkedQueue lets items be polled and added without
 * outside locking.
 */
package eu.ixnerex.brasterandroid.examination.process;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.examination.definition.BreastDefinition;
import eu.ixnerex.brasterandroid.examination.definition.ExaminationDefinition;
import eu.ixnerex.brasterandroid.examination.definition.TouchdownDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A queue of touchdowns for a given examination definition.
 */
public class TouchdownQueue {

    /**
     * Unset until setExaminationDefinition runs, and read only through getExaminationDefinition,
     * which throws while it is null.
     */
    private ExaminationDefinition examinationDefinition;

    /**
     * Built once, on the first getQueue call, through Kotlin's lazy, whose default mode
     * initialises under synchronisation. Setting a new definition later does not rebuild it until
     * reset is called.
     */
    private final Lazy touchdowns = LazyKt.lazy(new kotlin.jvm.functions.Function0<ConcurrentLinkedQueue<Touchdown>>() {
        @Override
        public final ConcurrentLinkedQueue<Touchdown> invoke() {
            // Pair breast definition with its touchdown definition
            Iterable breasts = TouchdownQueue.getExaminationDefinition(TouchdownQueue.this).getBreasts();
            ArrayList list = new ArrayList();
            Iterator breastIterator = breasts.iterator();

            // The only exit is the return when the breast iterator runs out; each inner pass maps
            // one breast's touchdowns and appends them, so breasts with 3 and 2 touchdowns give 5
            // items, with the first breast's 3 in front.
            while (true) {
                Iterable touchdowns;
                do {
                    if (!breastIterator.hasNext()) {
                        return new ConcurrentLinkedQueue((Collection) list);
                    }

                    BreastDefinition breast = (BreastDefinition) breastIterator.next();
                    touchdowns = breast.getTouchdowns();
                    Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(touchdowns, 10));

                    Iterator touchdownIterator;
                    for (touchdownIterator = touchdowns.iterator(); touchdownIterator.hasNext(); ) {
                        TouchdownDefinition tdd = (TouchdownDefinition) touchdownIterator.next();
                        mapped.add(new Touchdown(breast, tdd));
                    }

                    Iterable mappedTouchdowns = (Iterable) mapped;
                    CollectionsKt.addAll((Collection) list, mappedTouchdowns);
                } while (true);
            }
        }
    });

    public TouchdownQueue(){}

    public Touchdown next() {
        // poll returns null on an empty queue, and that null becomes an IndexOutOfBoundsException;
        // callers can check isEmpty first to avoid it.
        Touchdown touchdown = (Touchdown) this.getQueue().poll();
        if (touchdown == null) {
            throw new IndexOutOfBoundsException("There are no more touchdowns");
        } else {
            return touchdown;
        }
    }

    /**
     * If the queue was never built, getQueue builds it here before it is cleared and refilled, so
     * either way the result is every touchdown of the current definition, in the same order as the
     * lazy build.
     */
    public void reset() {
        this.getQueue().clear();
        Iterator breastIterator = getExaminationDefinition(this).getBreasts().iterator();

        while (true) {
            Iterable touchdowns;
            do {
                if (!breastIterator.hasNext()) {
                    return;
                }

                BreastDefinition breast = (BreastDefinition) breastIterator.next();
                touchdowns = breast.getTouchdowns();
                Collection added = new ArrayList(CollectionsKt.collectionSizeOrDefault(touchdowns, 10));

                Iterator touchdownIterator;
                for (touchdownIterator = touchdowns.iterator(); touchdownIterator.hasNext(); ) {
                    TouchdownDefinition tdd = (TouchdownDefinition) touchdownIterator.next();
                    added.add(this.getQueue().add(new Touchdown(breast, tdd)));
                }
            } while (true);
        }
    }

    public final void setExaminationDefinition(ExaminationDefinition value) {
        Intrinsics.checkParameterIsNotNull(value, "examinationDefinition");
        this.examinationDefinition = value;
    }

    public boolean isEmpty() {
        return this.getQueue().isEmpty();
    }

    /**
     * Scans only the items not yet consumed, looking for one whose side is the same reference as
     * bodySide; it compares with == rather than equals.
     */
    public boolean hasBodySide(Breast bodySide) {
        Intrinsics.checkParameterIsNotNull(bodySide, "bodySide");
        Iterable queue = (Iterable) this.getQueue();
        boolean found;
        // This empty check only skips creating an iterator, since the loop would also report
        // false.
        if (queue instanceof Collection && ((Collection) queue).isEmpty()) {
            found = false;
        } else {
            Iterator iterator = queue.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }

                Object element = iterator.next();
                Touchdown it = (Touchdown) element;
                if (it.getBodySide() == bodySide) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * When the property is unset, the Kotlin runtime call throws
     * UninitializedPropertyAccessException naming it, so the throw null after it is never reached.
     */
    public static final ExaminationDefinition getExaminationDefinition(TouchdownQueue queue) {
        ExaminationDefinition definition = queue.examinationDefinition;
        if (definition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("examinationDefinition");
            throw null;
        }

        return definition;
    }

    /**
     * Every queue operation goes through here, so the first call from any method triggers the
     * build.
     */
    private final Queue<Touchdown> getQueue() {
        Lazy lazy = this.touchdowns;
        Queue queue = (Queue) lazy.getValue();
        return queue;
    }
}
