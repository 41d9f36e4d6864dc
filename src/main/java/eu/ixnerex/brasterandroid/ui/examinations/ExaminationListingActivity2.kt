/*
 * Base activity for screens that list examinations in a RecyclerView, with a progress spinner, an
 * empty-list message and a limit footer. onCreate binds the layout, toolbar and list; onStart
 * attaches click listeners and asks the presenter to download. The presenter answers through the
 * ExaminationsView callbacks, which cross-fade the spinner, empty message and list before handing
 * results to the subclass. Subclasses supply the adapter, animations, examination id and result
 * handling, and the presenter is disposed in onDestroy.
 */
package eu.ixnerex.brasterandroid.ui.examinations

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.databinding.ExaminationListingBaseBinding
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt.zipAll
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.fadeOut
import eu.ixnerex.brasterandroid.r.view.goAway
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel
import eu.ixnerex.brasterandroid.ui.examination.LoadStatus
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListAdapter

abstract class ExaminationListingActivity2<T : ExaminationsPresenter<*>> : eu.ixnerex.brasterandroid.ui.base2.BaseActivity<T>(), ExaminationsView {

    protected lateinit var binding: ExaminationListingBaseBinding

    /**
     * Must be assigned before bindToolbar runs in onCreate, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Must likewise be assigned before onCreate binds it to the layout; its state decides whether
     * a footer tap does anything.
     */
    lateinit var infoPanelViewModel: ObservableStatus

    protected open fun getPresenter(): T = createPresenter()

    /**
     * Each read goes through getPresenter(), so overriding that method decides which presenter
     * every listener and lifecycle call below reaches.
     */
    protected val viewModel: T
        get() = getPresenter()

    /**
     * Puts the screen into its loading look: spinner running and visible, empty message and list
     * removed.
     */
    override fun hideLoading() {
        binding.examinationListingProgress.spin()
        binding.examinationListingEmptyList.goAway()
        binding.examinationListingList.goAway()
        binding.examinationListingProgress.show()
    }

    override fun showNoExaminations() {
        binding.examinationListingProgress.stopSpinning()
        // zipAll runs the three fades together and subscribe starts them, ending with only the
        // empty message visible.
        zipAll(
            binding.examinationListingProgress.fadeOut(),
            binding.examinationListingEmptyList.fadeIn(),
            binding.examinationListingList.fadeOut())
            .subscribe()
    }

    protected fun handleLimitPanelClick() {
        // Acts only while the info panel is in LIMIT; in any other state a footer tap is ignored.
        if (infoPanelViewModel.state.get() == LoadStatus.LIMIT) {
            setResult(1)
            viewModel.onPositionChanged(getExaminationId())
        }
    }

    protected fun onBackClick() {
        viewModel.setInitState()
    }

    /**
     * Requires getAdapter() to return an ExaminationListAdapter, otherwise the cast throws
     * ClassCastException; the first lambda loads more examinations, the second retries a failed
     * download.
     */
    private fun setAdapterListeners() {
        (getAdapter() as ExaminationListAdapter).setListeners(
            { viewModel.downloadNextExaminations() },
            { viewModel.retryDownloadExaminations() })
    }

    /**
     * Called from onStart, so the listeners are set again on every start; setOnClickListener
     * replaces the earlier listener instead of adding another.
     */
    protected open fun bindListeners() {

        binding.backButton.setOnClickListener { onBackClick() }
        binding.footerLayout.setOnClickListener { handleLimitPanelClick() }

        binding.navigationToolbarLayout.leftButton.setOnClickListener {
            viewModel.onPositionChanged(getExaminationId())
        }

        binding.navigationToolbarLayout.rightButton.setOnClickListener {
            viewModel.onPositionRemoved(getExaminationId())
        }

        setAdapterListeners()

    }

    protected open fun bindToolbar() {
        binding.navigationToolbarLayout.setViewModel(toolbarViewModel)
    }

    /**
     * Order matters: binding must exist before bindToolbar and setupRecyclerView reach its views.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examination_listing)
        binding.viewModel = infoPanelViewModel

        bindToolbar()
        setupRecyclerView(this)

        overridePendingTransition(getEnterAnim(), getExitAnim())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    /**
     * A download is requested each time the activity becomes visible again, not only after
     * creation.
     */
    override fun onStart() {
        super.onStart()
        bindListeners()
        viewModel.downloadExaminations2()
    }

    abstract fun getEnterAnim(): Int
    abstract fun getExitAnim(): Int
    abstract fun getExaminationId(): Int
    abstract fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    abstract fun onExaminationResult(examination: ExaminationResultData)

    /**
     * The divider is added only if item_divider resolves; its VERTICAL orientation matches the
     * vertical LinearLayoutManager.
     */
    protected open fun setupRecyclerView(context: Context) {
        val adapter = getAdapter()

        val view = binding.examinationListingList
        view.adapter = adapter

        val drawable = context.getDrawable(R.drawable.item_divider)
        if (drawable != null) {
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(drawable)
            view.addItemDecoration(itemDecoration)
        }

        view.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The reverse of showNoExaminations: spinner and empty message fade out while the list fades
     * in, and the data then goes to the subclass.
     */
    override fun addExaminations(examinationResultData: ExaminationResultData) {
        binding.examinationListingProgress.stopSpinning()

        zipAll(
            binding.examinationListingProgress.fadeOut(),
            binding.examinationListingEmptyList.fadeOut(),
            binding.examinationListingList.fadeIn())
            .subscribe()

        onExaminationResult(examinationResultData)
    }

}
