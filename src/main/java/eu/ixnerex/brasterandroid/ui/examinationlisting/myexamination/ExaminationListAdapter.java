/*
 * Feeds a RecyclerView with two groups of examinations: locally unsent ones first, then sent ones
 * loaded page by page. Once start() has been called each group gets a header, and a loading footer
 * follows while more pages may exist. Every position is derived from the two lists and the
 * started, endReached and loading flags, so getItemCount, getItemViewType and onBindViewHolder
 * must agree on the same section arithmetic. Callers fill data through setUnsentExaminations,
 * setExaminations and appendExaminations, and register callbacks through setListeners and the
 * click-listener setters. Reaching the end of the loaded data while binding, or tapping the
 * footer, calls those callbacks to fetch more.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ExaminationItemBaseBinding;
import eu.ixnerex.brasterandroid.databinding.ItemLoadingBaseBinding;
import eu.ixnerex.brasterandroid.databinding.SimpleTextBinding;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationStatus;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.ui.adapter.LoadingViewHolder;
import eu.ixnerex.brasterandroid.ui.adapter.TextViewHolder;
import eu.ixnerex.brasterandroid.ui.decoration.StickyHeaderDecoration;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticky-header callbacks isHeader, getHeaderPosition, bindHeader and getHeaderLayoutId are
 * answered from the same section arithmetic as the list positions.
 */
public final class ExaminationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderDecoration.StickyHeaderListener {
   /**
    * True while a page request is in flight; appendExaminations, clear and a footer tap reset it.
    */
   private boolean loading;
   /**
    * Fetches the next page of sent examinations; it stays null until setListeners runs, so each
    * call site checks it first.
    */
   private Function0<Unit> updateListener;
   /**
    * Called from the footer when no sent examination has loaded yet, so the list is requested
    * again from the start.
    */
   private Function0<Unit> retryListener;
   /**
    * Until start() is called neither group gets a header row, but the examination rows themselves
    * are still counted.
    */
   private boolean started;
   private final LayoutInflater inflater;
   private Function1<? super Examination, Unit> examinationClickListener;
   private Function1<? super UnsentExamination, Unit> unsentClickListener;
   private final List<Examination> examinations;
   private List<UnsentExamination> unsentExaminations;
   /**
    * While false, the list ends with one loading footer row.
    */
   private boolean endReached;

   public ExaminationListAdapter(LayoutInflater inflater) {
      super();
      this.inflater = inflater;
      this.examinationClickListener = EmptyExaminationClickHandler.INSTANCE;
      this.unsentClickListener = EmptyUnsentClickHandler.INSTANCE;
      this.examinations = new ArrayList<>();
      this.unsentExaminations = new ArrayList<>();
      // Starting as true means an empty adapter shows no footer until setUnsentExaminations or
      // setExaminations says otherwise.
      this.endReached = true;
   }

   private final boolean isUnsentHeaderPosition(int position) {
      return this.hasUnsentSection() && position == 0;
   }

   private final boolean isSentHeaderPosition(int position) {
      // The sent header sits right after the whole unsent section; for example, 2 unsent rows plus
      // their header put it at position 3.
      return this.hasSentSection() && position == this.unsentSectionSize();
   }

   private final boolean hasSentSection() {
      // A group exists only once start() has been called and its list is non-empty; otherwise it
      // contributes no header.
      return !this.examinations.isEmpty() && this.started;
   }

   private final boolean hasUnsentSection() {
      return !this.unsentExaminations.isEmpty() && this.started;
   }

   private final int sentHeaderCount() {
      return this.hasSentSection() ? 1 : 0;
   }

   private final int unsentHeaderCount() {
      return this.hasUnsentSection() ? 1 : 0;
   }

   /**
    * Counts the unsent rows plus their header: with 2 unsent rows this is 3 after start() and 2
    * before it.
    */
   private final int unsentSectionSize() {
      return this.unsentExaminations.size() + this.unsentHeaderCount();
   }

   private final int sentSectionSize() {
      return this.examinations.size() + this.sentHeaderCount();
   }

   private final int loadingFooterCount() {
      return !this.endReached ? 1 : 0;
   }

   @Override
   public int getItemViewType(int position) {
      // Header checks run first, then the footer, then the split by unsent section size. For
      // example, after start() with 2 unsent rows, 3 sent rows and endReached false: position 0 is
      // the unsent header, 1–2 are unsent, 3 is the sent header, 4–6 are sent and 7 is the loading
      // footer.
      if (!this.isUnsentHeaderPosition(position) && !this.isSentHeaderPosition(position)) {
         // The slot just past both sections counts as the footer whenever more pages exist or a
         // load is showing.
         if (position == this.sentSectionSize() + this.unsentSectionSize() && (!this.endReached || this.loading)) {
            return ViewType.LOADING_TYPE.getValue();
         }
         if (position < this.unsentSectionSize()) {
            return ViewType.NOT_SENT_EXAMINATION_TYPE.getValue();
         }
         return ViewType.EXAMINATION_TYPE.getValue();
      }
      return ViewType.HEADER_TYPE.getValue();
   }

   public final Function1<UnsentExamination, Unit> getUnsentClickListener() {
      return (Function1<UnsentExamination, Unit>) this.unsentClickListener;
   }

   public final Function1<Examination, Unit> getExaminationClickListener() {
      return (Function1<Examination, Unit>) this.examinationClickListener;
   }

   /**
    * Only sets the flag and does not notify the RecyclerView, so the headers appear on the next
    * refresh or data change.
    */
   public final void start() {
      this.started = true;
   }

   private final LoadingViewHolder createLoadingViewHolder(ViewGroup parent) {
      ItemLoadingBaseBinding binding = (ItemLoadingBaseBinding) DataBindingUtil.inflate(this.inflater, R.layout.item_loading, parent, false);
      // LoadingViewHolder passes a position to this callback; after the request, the callback
      // rebinds that row.
      return new LoadingViewHolder(binding, new Function1<Integer, Unit>() {
         @Override
         public Unit invoke(Integer position) {
            // Without any loaded examination the whole list is retried, otherwise the next page is requested
            if (ExaminationListAdapter.this.examinations.isEmpty()) {
               Function0<Unit> listener = ExaminationListAdapter.this.retryListener;
               if (listener != null) {
                  listener.invoke();
               }
            } else {
               Function0<Unit> listener = ExaminationListAdapter.this.updateListener;
               if (listener != null) {
                  listener.invoke();
               }
            }
            // Cleared after the request is issued; rebinding the footer then passes false to
            // setLoading.
            ExaminationListAdapter.this.loading = false;
            ExaminationListAdapter.this.notifyItemChanged(position);
            return Unit.INSTANCE;
         }
      });
   }

   public final void setExaminationClickListener(Function1<? super Examination, Unit> listener) {
      this.examinationClickListener = listener;
   }

   /**
    * Marks a request as in flight and rebinds the footer slot right after both sections, so
    * onBindViewHolder passes true to setLoading.
    */
   public final void showLoading() {
      this.loading = true;
      this.notifyItemChanged(this.sentSectionSize() + this.unsentSectionSize());
   }

   public final void setUnsentClickListener(Function1<? super UnsentExamination, Unit> listener) {
      this.unsentClickListener = listener;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // Sent and unsent rows share one layout and holder class; only the bind call differs.
      if (viewType == ViewType.EXAMINATION_TYPE.getValue() || viewType == ViewType.NOT_SENT_EXAMINATION_TYPE.getValue()) {
         holder = this.createExaminationViewHolder(parent);
      } else if (viewType == ViewType.LOADING_TYPE.getValue()) {
         holder = this.createLoadingViewHolder(parent);
      } else {
         if (viewType != ViewType.HEADER_TYPE.getValue()) {
            // Any code outside the four ViewType values fails at once.
            throw new UnsupportedOperationException("Unsupported view type : " + viewType);
         }
         holder = this.createHeaderViewHolder(parent);
      }
      return holder;
   }

   private final ExaminationViewHolder createExaminationViewHolder(ViewGroup parent) {
      ExaminationItemBaseBinding binding = (ExaminationItemBaseBinding) DataBindingUtil.inflate(this.inflater, R.layout.item_examination, parent, false);
      final ExaminationViewHolder holder = new ExaminationViewHolder(binding);
      // For sent rows, onBindViewHolder replaces this handler with one that looks up the
      // examination by its computed list index.
      holder.setOnItemClick(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationListAdapter.this.getExaminationClickListener().invoke(ExaminationListAdapter.this.examinations.get(holder.getAdapterPosition()));
            return Unit.INSTANCE;
         }
      });
      return holder;
   }

   private final TextViewHolder createHeaderViewHolder(ViewGroup parent) {
      SimpleTextBinding binding = (SimpleTextBinding) DataBindingUtil.inflate(this.inflater, R.layout.item_header, parent, false);
      return new TextViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // Example: after start() with 2 unsent rows, 3 sent rows and endReached false, this is 3 + 4
      // + 1 = 8.
      return this.sentSectionSize() + this.unsentSectionSize() + this.loadingFooterCount();
   }

   /**
    * Position 0 selects the unsent title and any other value selects the sent title, matching the
    * 0 or 1 that getHeaderPosition returns.
    */
   @Override
   public void bindHeader(View header, int position) {
      ((TextView) header.findViewById(R.id.header_text)).setText(position == 0 ? R.string.examination_list_unsent_group_header : R.string.examination_list_sent_group_header);
   }

   /**
    * Empties both groups and drops the footer by marking the end as reached, then refreshes
    * everything because the row count changed.
    */
   public final void clear() {
      this.examinations.clear();
      this.unsentExaminations.clear();
      this.endReached = true;
      this.loading = false;
      this.notifyDataSetChanged();
   }

   @Override
   public boolean isHeader(int position) {
      return this.isSentHeaderPosition(position) || this.isUnsentHeaderPosition(position);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Request the next page when the end of the loaded data is bound
      if (position == this.examinations.size() + this.unsentExaminations.size() && !this.endReached && !this.loading && !this.examinations.isEmpty()) {
         // Fires only when more pages exist, no request is running and at least one sent
         // examination is loaded; with none loaded, the footer's retry path applies instead.
         Function0<Unit> listener = this.updateListener;
         if (listener != null) {
            listener.invoke();
         }
      }

      int itemViewType = this.getItemViewType(position);
      if (itemViewType == ViewType.EXAMINATION_TYPE.getValue()) {
         int unsentSize = this.unsentSectionSize();
         // Sent rows follow the whole unsent section and the sent header; for example, position 5
         // with 2 unsent rows after start() gives index 5 - 1 - 3 = 1.
         final int index = position - this.sentHeaderCount() - unsentSize;
         ExaminationViewHolder examinationHolder = (ExaminationViewHolder) holder;
         // The handler captures the computed index, and bind points the action button at it.
         examinationHolder.setOnItemClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               ExaminationListAdapter.this.getExaminationClickListener().invoke(ExaminationListAdapter.this.examinations.get(index));
               return Unit.INSTANCE;
            }
         });
         examinationHolder.bind(this.examinations.get(index));
      } else if (itemViewType == ViewType.NOT_SENT_EXAMINATION_TYPE.getValue()) {
         // Unsent rows start right after their header, so position 2 after start() maps to unsent
         // index 1.
         final int index = position - this.unsentHeaderCount();
         ExaminationViewHolder examinationHolder = (ExaminationViewHolder) holder;
         // A retry hands the unsent examination at this index to the unsent click listener;
         // bindUnsent points the action button at this callback.
         examinationHolder.setOnRetryClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               ExaminationListAdapter.this.getUnsentClickListener().invoke(ExaminationListAdapter.this.unsentExaminations.get(index));
               return Unit.INSTANCE;
            }
         });
         examinationHolder.bindUnsent(this.unsentExaminations.get(index));
      } else if (itemViewType == ViewType.LOADING_TYPE.getValue()) {
         ((LoadingViewHolder) holder).setLoading(this.loading);
      } else {
         if (itemViewType != ViewType.HEADER_TYPE.getValue()) {
            throw new UnsupportedOperationException("Unsupported view type : " + this.getItemViewType(position));
         }
         // A header row takes the unsent title only when it sits at position 0 as the unsent
         // header.
         int title = this.isUnsentHeaderPosition(position) ? R.string.examination_list_unsent_group_header : R.string.examination_list_sent_group_header;
         ((TextViewHolder) holder).bindTitle(title);
      }
   }

   /**
    * Either listener may be null; each call site checks before invoking.
    */
   public final void setListeners(Function0<Unit> updateListener, Function0<Unit> retryListener) {
      this.updateListener = updateListener;
      this.retryListener = retryListener;
   }

   public final void setExaminations(List<Examination> examinations, boolean endReached) {
      // Captured before the list changes, because the sent rows start right after the unsent
      // section.
      int unsentSize = this.unsentSectionSize();
      this.examinations.clear();
      this.examinations.addAll(examinations);
      // Computed after the replace, so it is -1 only when the new list is empty.
      int lastSentIndex = this.sentSectionSize() - 1;
      this.endReached = endReached;
      // With nothing sent and no further pages, only the slot after the unsent section is
      // refreshed. Otherwise the sent rows are refreshed from the old unsent size: for example, a
      // 3-row unsent section and 5 sent examinations after start() give a range starting at 3 with
      // count 6.
      if (lastSentIndex < 0 && endReached) {
         this.notifyItemChanged(this.unsentSectionSize());
      } else {
         this.notifyItemRangeChanged(unsentSize, lastSentIndex + 1);
      }
   }

   public final void setUnsentExaminations(List<? extends UnsentExamination> unsentExaminations) {
      int lastUnsentIndex = this.unsentSectionSize() - 1;
      // Clearing endReached adds the loading footer, so a page of sent examinations can be
      // requested next.
      this.endReached = false;
      this.unsentExaminations.clear();
      this.unsentExaminations.addAll(unsentExaminations);
      // Uses the old size, so rows added past the old unsent size rely on later refreshes.
      this.notifyItemRangeChanged(0, lastUnsentIndex + 1);
   }

   @Override
   public int getHeaderPosition(int position) {
      // Returns 0 for any position inside a non-empty unsent section and 1 for all others.
      return position < this.unsentSectionSize() && this.unsentSectionSize() > 0 ? 0 : 1;
   }

   public final void appendExaminations(List<Examination> examinations, boolean endReached) {
      // New rows go where the footer stood, directly after both sections.
      int start = this.sentSectionSize() + this.unsentSectionSize();
      int newCount = examinations.size();
      // Whether the footer exists is recorded before endReached changes, so its removal can be
      // detected afterwards.
      int footerCount = this.loadingFooterCount();
      this.examinations.addAll(examinations);
      this.endReached = endReached;
      this.loading = false;
      // Example: 10 sent rows plus their header and no unsent rows put start at 11. Five new rows
      // are inserted at 11–15, and on the last page the footer is removed at 16.
      this.notifyItemRangeInserted(start, newCount);
      // On the last page the loading footer, now after the new rows, leaves.
      if (footerCount > this.loadingFooterCount()) {
         this.notifyItemRemoved(start + newCount);
      }
   }

   @Override
   public int getHeaderLayoutId(int position) {
      return R.layout.item_header;
   }

   /**
    * Integer codes handed to RecyclerView as view types; onCreateViewHolder and onBindViewHolder
    * compare against getValue, so the values must stay distinct.
    */
   private enum ViewType {
      EXAMINATION_TYPE(0),
      NOT_SENT_EXAMINATION_TYPE(1),
      LOADING_TYPE(2),
      HEADER_TYPE(3);

      private final int value;

      ViewType(int value) {
         this.value = value;
      }

      public final int getValue() {
         return this.value;
      }
   }

   /**
    * One holder class serves both sent and unsent rows. bind and bindUnsent fill the same views,
    * and each points the action button at a different callback.
    */
   public static final class ExaminationViewHolder extends RecyclerView.ViewHolder {
      private final ExaminationItemBaseBinding binding;
      private Function0<Unit> onItemClick;
      private Function0<Unit> onRetryClick;

      public ExaminationViewHolder(ExaminationItemBaseBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         // Do-nothing defaults mean a tap before the adapter installs its handlers has no effect.
         this.onItemClick = EmptyItemClickAction.INSTANCE;
         this.onRetryClick = EmptyRetryClickAction.INSTANCE;
      }

      /**
       * A status not listed here falls back to the wait-for-analysis icon; THERMOGRAMS_READY
       * shares the PDF icon, although getStatusText gives it its own text.
       */
      private final int getStatusIcon(ExaminationStatus status) {
         int icon;
         switch (status) {
            case UNSENT:
               icon = R.drawable.global_examination_unsent;
               break;
            case SAI_PROCESSING_READY:
            case SIR_PROCESSING_READY:
            case AUTOMATIC_PDF_READY:
            case FINAL_PDF_READY:
            case THERMOGRAMS_READY:
            case IXNEREX_INFORMATION_READY:
               icon = R.drawable.global_examination_pdf;
               break;
            case VERIFYING_AREA_LIMITATIONS:
               icon = R.drawable.global_examination_area_limitation;
               break;
            case STATUS_SAI_NEEDS_TO_COMPLETE:
               icon = R.drawable.global_examination_fill_data;
               break;
            case REJECTED:
               icon = R.drawable.global_examination_rejected;
               break;
            case REJECTED_WITH_ERROR:
               icon = R.drawable.global_examination_error_rejected;
               break;
            default:
               icon = R.drawable.global_examination_wait_for_analysis;
               break;
         }
         return icon;
      }

      public final Function0<Unit> getOnItemClick() {
         return this.onItemClick;
      }

      public final Function0<Unit> getOnRetryClick() {
         return this.onRetryClick;
      }

      public final void setOnItemClick(Function0<Unit> onItemClick) {
         this.onItemClick = onItemClick;
      }

      public final void setOnRetryClick(Function0<Unit> onRetryClick) {
         this.onRetryClick = onRetryClick;
      }

      private final int getStatusText(ExaminationStatus status) {
         int text;
         switch (status) {
            case UNSENT:
               text = R.string.past_ex_unsent_status;
               break;
            case SAI_PROCESSING_READY:
            case SIR_PROCESSING_READY:
            case AUTOMATIC_PDF_READY:
            case FINAL_PDF_READY:
            case IXNEREX_INFORMATION_READY:
               text = R.string.past_ex_available_status;
               break;
            case THERMOGRAMS_READY:
               text = R.string.past_ex_thermograms_status;
               break;
            case VERIFYING_AREA_LIMITATIONS:
               text = R.string.past_ex_verifying_area_status;
               break;
            case STATUS_SAI_NEEDS_TO_COMPLETE:
               text = R.string.past_ex_needs_to_complete_status;
               break;
            case REJECTED:
               text = R.string.past_ex_rejected_status;
               break;
            case REJECTED_WITH_ERROR:
               text = R.string.past_ex_rejected_with_error_status;
               break;
            default:
               text = R.string.past_ex_unavailable_status;
               break;
         }
         return text;
      }

      public final void bind(Examination examination) {
         ExaminationItemBaseBinding binding = this.binding;
         // Sent rows format their date with formatIsoDate, while unsent rows format a millisecond
         // timestamp.
         binding.examinationItemDate.setText(DateUtils.formatIsoDate(examination.getExaminationDate()));
         binding.icon.setImageResource(this.getStatusIcon(examination.getCurrentStatus()));
         if (examination.isTest()) {
            ViewUtils.show(binding.testExaminationIcon);
         } else {
            ViewUtils.hide(binding.testExaminationIcon);
         }

         binding.status.setText(this.getStatusText(examination.getCurrentStatus()));
         // A null action text means the status has no action, so the button is removed from the
         // layout; the additional-data text cleared here is set again below.
         Integer actionText = this.getActionText(examination.getCurrentStatus());
         if (actionText == null) {
            binding.examinationItemAdditionalData.setText(null);
            ViewUtils.goAway(binding.examinationItemActionButton);
         } else {
            ViewUtils.show(binding.examinationItemActionButton);
            binding.examinationItemActionButton.setText(actionText.intValue());
         }

         // The patient's external id comes first and additional data is the fallback; a null or
         // blank result removes the view.
         String additionalData = examination.getPatientExternalId();
         if (additionalData == null) {
            additionalData = examination.getAdditionalData();
         }
         if (additionalData == null || StringsKt.isBlank(additionalData)) {
            binding.examinationItemAdditionalData.setText(null);
            ViewUtils.goAway(binding.examinationItemAdditionalData);
         } else {
            ViewUtils.show(binding.examinationItemAdditionalData);
            binding.examinationItemAdditionalData.setText(additionalData);
         }

         // Only the action button, not the whole row, triggers onItemClick, and its listener is
         // replaced on every bind.
         binding.examinationItemActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ExaminationViewHolder.this.getOnItemClick().invoke();
            }
         });
      }

      public final void bindUnsent(UnsentExamination unsentExamination) {
         ExaminationItemBaseBinding binding = this.binding;
         binding.examinationItemDate.setText(DateUtils.formatMillis(unsentExamination.getExaminationPackage().getExaminationTimestamp()));
         // Unsent rows always show the UNSENT icon, text and action, whatever the package
         // contains.
         binding.icon.setImageResource(this.getStatusIcon(ExaminationStatus.UNSENT));
         // Comparing with Boolean.TRUE treats a null test flag as not a test package.
         if (Boolean.TRUE.equals(unsentExamination.isTestPackage())) {
            ViewUtils.show(binding.testExaminationIcon);
         } else {
            ViewUtils.hide(binding.testExaminationIcon);
         }

         binding.status.setText(this.getStatusText(ExaminationStatus.UNSENT));
         Integer actionText = this.getActionText(ExaminationStatus.UNSENT);
         String externalPatientId = null;
         if (actionText == null) {
            binding.examinationItemAdditionalData.setText(null);
            ViewUtils.goAway(binding.examinationItemActionButton);
         } else {
            ViewUtils.show(binding.examinationItemActionButton);
            binding.examinationItemActionButton.setText(actionText.intValue());
         }

         // Only the selected patient's external id is shown; a missing patient or a blank id
         // removes the view.
         SelectedPatient selectedPatient = unsentExamination.getSelectedPatient();
         if (selectedPatient != null) {
            externalPatientId = selectedPatient.getExternalPatientId();
         }
         if (externalPatientId == null || StringsKt.isBlank(externalPatientId)) {
            ViewUtils.goAway(binding.examinationItemAdditionalData);
         } else {
            ViewUtils.show(binding.examinationItemAdditionalData);
            binding.examinationItemAdditionalData.setText(externalPatientId);
         }

         // Here the action button runs onRetryClick, which the adapter points at the unsent click
         // listener.
         binding.examinationItemActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ExaminationViewHolder.this.getOnRetryClick().invoke();
            }
         });
      }

      /**
       * Returns a boxed string resource id or null; statuses outside the listed ones, such as
       * VERIFYING_AREA_LIMITATIONS, get no button.
       */
      private final Integer getActionText(ExaminationStatus status) {
         Integer actionText;
         switch (status) {
            case UNSENT:
               actionText = R.string.examination_list_send;
               break;
            case SAI_PROCESSING_READY:
            case SIR_PROCESSING_READY:
            case AUTOMATIC_PDF_READY:
            case FINAL_PDF_READY:
            case IXNEREX_INFORMATION_READY:
            case THERMOGRAMS_READY:
            case REJECTED:
            case REJECTED_WITH_ERROR:
               actionText = R.string.examination_list_download;
               break;
            case STATUS_SAI_NEEDS_TO_COMPLETE:
               actionText = R.string.examination_list_fill;
               break;
            default:
               actionText = null;
               break;
         }
         return actionText;
      }
   }
}
