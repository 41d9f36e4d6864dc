/*
 * JvmName puts these delegates in a Java class named ViewBindings. Each bindView finds a view by
 * id through a finder function. LazyView runs the lookup on the first read and returns that view
 * on every later read, while the Fragment version looks it up on each read and needs fragment.view
 * to be non-null then. A missing view throws IllegalStateException naming the id and the property.
 */
@file:JvmName("ViewBindings")

package eu.ixnerex.brasterandroid.ui.animation

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Property delegates that look a view up by id on first use.

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    required(id) { view: View, viewId -> view.findViewById(viewId) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    required(id) { activity: Activity, viewId -> activity.findViewById(viewId) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id) { holder: RecyclerView.ViewHolder, viewId -> holder.itemView.findViewById(viewId) }

// A fragment's view is made anew each time it is shown again, so its views are not kept.
@Suppress("UNCHECKED_CAST")
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    ReadOnlyProperty { fragment, property ->
        fragment.view!!.findViewById<View>(id) as V? ?: viewNotFound(id, property)
    }

fun <T, V : View> bindView(id: Int, finder: (T, Int) -> View?): ReadOnlyProperty<T, V> = required(id, finder)

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: (T, Int) -> View?): ReadOnlyProperty<T, V> =
    LazyView { t: T, property -> finder(t, id) as V? ?: viewNotFound(id, property) }

private fun viewNotFound(id: Int, property: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${property.name}' not found.")

private class LazyView<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = null
    // A separate flag, rather than a null check, marks the lookup as done, so the initializer runs
    // once per delegate.
    private var initialized = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (!initialized) {
            value = initializer(thisRef, property)
            initialized = true
        }
        return value as V
    }
}
