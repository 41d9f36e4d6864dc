/*
 * Shows the examiner's patient features in a list and lets the definition's action button read the
 * chosen ones. Construction injects the interactor, builds the adapter on it, preselects the
 * definition's current features and puts a reader into the definition's PickerSelection. A later
 * button click then gets the adapter's sorted selection.
 */
package eu.ixnerex.brasterandroid.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.ixnerex.brasterandroid.IxnerexApplication
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.fadeOut
import eu.ixnerex.brasterandroid.ui.features.FeatureAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/** Dialog listing the examiner's patient features to select; its button hands on the selection. */
class FeaturesDialog(context: Context, definition: FeaturesDefinition) : DialogView(context, definition) {

    @Inject
    lateinit var examinerInteractor: ExaminerInteractor

    private val adapter: FeatureAdapter

    init {
        // Injection must come first: the adapter below needs examinerInteractor, and reading that
        // lateinit field before it is set throws.
        IxnerexApplication.appComponent.inject(this)
        adapter = FeatureAdapter(LayoutInflater.from(context), examinerInteractor)
        adapter.updateSelectedFeatures(definition.currentlySelectedFeatures)
        findViewById<RecyclerView>(R.id.features_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeaturesDialog.adapter
        }
        // The reader runs at click time, so it returns the selection as it stands then, not as it
        // was here.
        definition.selection.read = { adapter.sortedSelectedFeatures }
    }

    override fun isDismissOnTouchOutside(): Boolean = true

    override fun setupContent(titleRes: Int?, message: String?) {}

    override fun animateIn() {
        // Buttons become clickable only when the fade-in ends, so taps during the animation do
        // nothing.
        fadeIn().doOnComplete { setButtonsClickable(true) }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun animateOut() {
        fadeOut().doOnComplete { removeFromParent() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(dialogDismissedSubject)
    }

    override fun inflateLayout() {
        View.inflate(context, R.layout.dialog_ixnerex_features, this)
    }
}
