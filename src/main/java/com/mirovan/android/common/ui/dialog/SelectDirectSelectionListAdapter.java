/*
 * Builds a list of expandable sections with sticky headers. Each AbstractTami becomes a header and
 * its spinner items become selectable rows. makeAdapter adds only the headers to the adapter and
 * keeps each section's rows in its header. ClickListener inserts those rows after a header when it
 * is tapped open and removes them when it is tapped closed. Tapping a row flips the selected flag
 * on its MultiSelectItem; in a header that does not allow multiple selection, the other rows are
 * cleared. getSelectedItems and the header counts read those flags, so selections in closed
 * sections still count.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.layout.ami.EditTextHelper;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public class SelectDirectSelectionListAdapter
    extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

  /**
   * The constructor is private, so instances come only from makeAdapter, which also adds the click
   * listener.
   */
  private SelectDirectSelectionListAdapter(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items) {
    super(items, null);
    setWithHeaders(true);
    setWithStickyHeaders(true);
  }

  public static SelectDirectSelectionListAdapter makeAdapter(AmiDictController amiDictController, TranslationsController translationsController,
      List<AbstractTami> tamis) {
    List<IFlexible<?>> models = new ArrayList<>();
    List<SelectDirectSelectionListHeaderItem> headerItems = new ArrayList<>();

    for (AbstractTami amiId : tamis) {
      // A header allows several selected rows only when its type is MULTI_SELECTION. Every other
      // type behaves as single choice.
      boolean canMultiSelect = AmiType.MULTI_SELECTION.equals(amiId.getType());
      headerItems.add(new SelectDirectSelectionListHeaderItem(amiId, translationsController.getTranslation(amiId), canMultiSelect));
    }

    for (SelectDirectSelectionListHeaderItem headerItem : headerItems) {
      // Only the header goes into the initial list. Its rows stay in the header's own list until
      // the header is expanded.
      models.add(headerItem);
      List<MultiSelectItem> items = amiDictController.getItemsForSpinner(headerItem.getTami());
      for (MultiSelectItem item : items) {
        // header(headerItem) links each row back to its section, so ClickListener can find the
        // header from a tapped row through getHeader.
        headerItem.addSubItem(new SelectDirectSelectionListItem(item, translationsController).header(headerItem));
      }
    }

    SelectDirectSelectionListAdapter adapter = new SelectDirectSelectionListAdapter((List) models);
    // Passing false for accordion means that opening one section leaves the other open sections
    // expanded.
    adapter.addListener(new ClickListener(adapter, false));
    return adapter;
  }

  public List<Pair<AbstractTami, List<MultiSelectItem>>> getSelectedItems() {
    List<Pair<AbstractTami, List<MultiSelectItem>>> selectedItems = new ArrayList<>();
    // Headers are never removed from the adapter, only their rows are, so this loop visits every
    // section whether it is open or closed.
    for (DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item : getCurrentItems()) {
      if (!(item instanceof SelectDirectSelectionListHeaderItem)) {
        continue;
      }

      SelectDirectSelectionListHeaderItem headerItem = (SelectDirectSelectionListHeaderItem) item;

      // Selection is read from each row's model, not from visible rows. For example, if section A
      // has x selected and y not, and section B has nothing selected, the result is [(A, [x])]. A
      // section with no selected rows is left out.
      List<DefaultFlexibleItem<?>> items = new ArrayList<>(headerItem.getSubItems());
      List<MultiSelectItem> selectedSubItems = new ArrayList<>();
      for (DefaultFlexibleItem<?> subItem : items) {
        if (!(subItem instanceof SelectDirectSelectionListItem)) {
          continue;
        }
        MultiSelectItem model = ((SelectDirectSelectionListItem) subItem).getModel();
        if (!model.isSelected()) {
          continue;
        }
        selectedSubItems.add(model);
      }

      if (!selectedSubItems.isEmpty()) {
        // add it as an option
        selectedItems.add(Pair.of(headerItem.getModel(), selectedSubItems));
      }
    }
    return selectedItems;
  }


  /**
   * A selectable row wrapping one MultiSelectItem. It shows the item's text and a check icon, plus
   * a text field for a custom value when the item has a custom marker and is selected. Typed text
   * goes straight into the model through onNewValue.
   */
  public static class SelectDirectSelectionListItem extends
      DefaultFlexibleItem<SelectDirectionSelectionListViewHolder>
      implements
      IHolder<MultiSelectItem>, ISectionable<SelectDirectionSelectionListViewHolder, IHeader<?>>, EditTextHelper.OnNewStringValueListener {


    /**
     * Every watcher this class builds receives this one shared object. Removing a watcher with a
     * newly built instance works only if TextMultiSelectWatcher's equality treats such instances
     * as matching.
     */
    private static final Object watcherIdentity = new Object();
    private final EditTextHelper helper = new EditTextHelper();


    /**
     * Lets a subclass refuse equality with this class. equals checks it in both directions to keep
     * the relation symmetric.
     */
    protected boolean canEqual(final Object other) {
      return other instanceof SelectDirectSelectionListItem;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof SelectDirectSelectionListItem)) {
        return false;
      }
      final SelectDirectSelectionListItem other = (SelectDirectSelectionListItem) o;
      if (!other.canEqual(this)) {
        return false;
      }
      final Object this$multiSelectItem = this.getMultiSelectItem();
      final Object other$multiSelectItem = other.getMultiSelectItem();
      // Rows are equal when their MultiSelectItems are equal, and nothing else is compared.
      // ClickListener's sibling check relies on this.
      if (this$multiSelectItem == null ? other$multiSelectItem != null
          : !this$multiSelectItem.equals(other$multiSelectItem)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      final int PRIME = 59;
      int result = 1;
      final Object $multiSelectItem = this.getMultiSelectItem();
      // With a null item this gives 59 + 43 = 102. Otherwise it gives 59 + the item's hashCode,
      // matching equals.
      result = result * PRIME + ($multiSelectItem == null ? 43 : $multiSelectItem.hashCode());
      return result;
    }


    public MultiSelectItem getMultiSelectItem() {
      return this.multiSelectItem;
    }


    public SelectDirectSelectionListItem(MultiSelectItem item, TranslationsController translationsController) {
      this.multiSelectItem = item;
      this.translationController = translationsController;
    }

    private final MultiSelectItem multiSelectItem;
    private final TranslationsController translationController;

    public EditTextHelper getHelper() {
      return this.helper;
    }


    public TranslationsController getTranslationController() {
      return this.translationController;
    }

    @Override
    public SelectDirectionSelectionListViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
      return new SelectDirectionSelectionListViewHolder(view, adapter, true);
    }

    @Override
    public void resetViewHolder(final DefaultFlexibleViewHolder holder) {
      // A recycled holder's text field loses this row's watcher, so text later typed into that
      // view does not change this row's model.
      super.resetViewHolder(holder);
      EditText editText = NullUtils.safeCast(
          holder.getContentView().findViewById(R.id.leveled_selection_item_extra_text), EditText.class);
      if (editText == null) {
        return;
      }
      editText.removeTextChangedListener(
          new EditTextHelper.TextMultiSelectWatcher(watcherIdentity, editText, this));
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SelectDirectionSelectionListViewHolder holder, int position, List<Object> payloads) {
      holder.textView.setText(multiSelectItem.getDisplayText());
      // The icon is visible only while the wrapped item is selected, and GONE otherwise.
      holder.icon.setVisibility(multiSelectItem.isSelected() ? View.VISIBLE : View.GONE);
      EditText editText = holder.extraText;
      if (editText != null) {
        // The custom text field appears only when the item has a custom marker value and is
        // selected.
        boolean enableText = multiSelectItem.getCustomMarkerValue() != null && multiSelectItem.isSelected();
        editText.setVisibility(enableText ? View.VISIBLE : View.GONE);
        EditTextHelper.TextMultiSelectWatcher newWatcher = new EditTextHelper.TextMultiSelectWatcher(watcherIdentity, editText, this);
        // The watcher is removed before setText, so filling in the stored value does not call
        // onNewValue and write it back to the model.
        editText.removeTextChangedListener(newWatcher);
        if (enableText) {
          editText.setText(this.multiSelectItem.getCustomValue());
          editText.setHint(translationController.getTranslation(helper.getPlaceholder(multiSelectItem)));
          editText.addTextChangedListener(newWatcher);
          editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
          // Focus and the keyboard are requested in a post, after the current bind pass, so the
          // field that just became visible can take focus.
          editText
              .post(() -> {
                editText.requestFocus();
                ViewUtils.openSoftKeyboard(editText, holder.getContentView().getContext());
              });
        } else {
          // Every bind of a row without an active text field closes the keyboard, unless another
          // visible text field holds focus by then.
          editText
              .post(() -> {
                // When the focused view is this row's field itself, the keyboard is closed,
                // because the field has just been hidden.
                View focused = editText.getRootView().findFocus();
                if (!(focused instanceof EditText) || focused == editText || !focused.isShown()) {
                  ViewUtils.closeSoftKeyboard(editText, holder.getContentView().getContext());
                }
              });
        }
      }
    }

    @Override
    public int getLayoutRes() {
      return R.layout.leveled_selection_list_item;
    }

    @Override
    public void onNewValue(String value) {
      multiSelectItem.setCustomValue(value);
    }

    @Override
    public MultiSelectItem getModel() {
      return multiSelectItem;
    }

    /**
     * Returns the new state. ClickListener uses it to decide whether sibling rows must be cleared.
     */
    public boolean toggleSelection() {
      multiSelectItem.setSelected(!multiSelectItem.isSelected());
      return multiSelectItem.isSelected();
    }
  }


  /**
   * A section header for one AbstractTami, holding its rows in subItems. Equality depends only on
   * the tami. selected means the section is currently expanded in the adapter.
   */
  public static class SelectDirectSelectionListHeaderItem extends
      DefaultFlexibleItem<SelectDirectionSelectionListViewHolder>
      implements
      IHolder<AbstractTami>,
      IHeader<SelectDirectionSelectionListViewHolder> {

    private final String text;
    private final AbstractTami tami;
    private final boolean canMultiSelect;

    protected boolean canEqual(final Object other) {
      return other instanceof SelectDirectSelectionListHeaderItem;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof SelectDirectSelectionListHeaderItem)) {
        return false;
      }
      final SelectDirectSelectionListHeaderItem other = (SelectDirectSelectionListHeaderItem) o;
      if (!other.canEqual(this)) {
        return false;
      }
      final Object this$tami = this.getTami();
      final Object other$tami = other.getTami();
      if (this$tami == null ? other$tami != null : !this$tami.equals(other$tami)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      final int PRIME = 59;
      int result = 1;
      final Object $tami = this.getTami();
      result = result * PRIME + ($tami == null ? 43 : $tami.hashCode());
      return result;
    }


    public AbstractTami getTami() {
      return this.tami;
    }


    public String getText() {
      return this.text;
    }


    public boolean isCanMultiSelect() {
      return this.canMultiSelect;
    }

    public SelectDirectSelectionListHeaderItem(AbstractTami tami, String text, boolean canMultiSelect) {
      this.tami = tami;
      this.text = text;
      this.canMultiSelect = canMultiSelect;
    }

    /**
     * ClickListener flips this on every header tap. true means the rows were inserted after the
     * header, false means they were removed.
     */
    private boolean selected = false;

    public boolean isSelected() {
      return this.selected;
    }

    public List<DefaultFlexibleItem<?>> getSubItems() {
      return this.subItems;
    }

    /**
     * Rows stay in this list while the section is collapsed, so their selection survives closing
     * and reopening the section.
     */
    private final List<DefaultFlexibleItem<?>> subItems = new ArrayList<>();

    @Override
    public SelectDirectionSelectionListViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
      return new SelectDirectionSelectionListViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SelectDirectionSelectionListViewHolder holder, int position, List<Object> payloads) {
      // The count is recomputed on every bind from the row models. For example, a header "Color"
      // with 2 selected rows shows "Color (2)", and with none just "Color".
      int numberSelected = 0;
      for (DefaultFlexibleItem<?> subItem : subItems) {
        if (!(subItem instanceof SelectDirectSelectionListItem)) {
          continue;
        }

        SelectDirectSelectionListItem multiSelectItem = (SelectDirectSelectionListItem) subItem;
        if (multiSelectItem.getMultiSelectItem().isSelected()) {
          numberSelected++;
        }
      }
      if (numberSelected > 0) {
        holder.textView.setText(text + " (" + numberSelected + ")");
      } else {
        holder.textView.setText(text);
      }
    }

    @Override
    public int getLayoutRes() {
      return R.layout.leveled_selection_list_header_item;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }

    @Override
    public AbstractTami getModel() {
      return tami;
    }

    /**
     * Only records the row in this header. Nothing is added to the adapter until the header is
     * expanded.
     */
    public void addSubItem(DefaultFlexibleItem<?> item) {
      this.subItems.add(item);
    }
  }


  /**
   * Handles taps on the list. A header tap expands or collapses its section. A row tap toggles the
   * row and keeps the section's single-choice rule and the header's count up to date.
   */
  public static class ClickListener implements FlexibleAdapter.OnItemClickListener {

    private final SelectDirectSelectionListAdapter adapter;
    /**
     * When true, expanding a section first collapses every other expanded section.
     */
    private final boolean accordion;
    private final FlexibleListenerHelper flexibleListenerHelper = new FlexibleListenerHelper();

    public ClickListener(SelectDirectSelectionListAdapter levelAdapter, boolean accordion) {
      this.adapter = levelAdapter;
      this.accordion = accordion;
    }

    /**
     * Removes the rows of every expanded header except the one at position.
     */
    private void collapseOpened(int position) {
      List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = adapter.getCurrentItems();
      // The walk runs from the end so that removing the rows of a lower header does not shift the
      // positions of headers still to be visited.
      for (int i = items.size() - 1; i >= 0; i--) {
        SelectDirectSelectionListHeaderItem headerItem = NullUtils.safeCast(items.get(i), SelectDirectSelectionListHeaderItem.class);
        if (headerItem == null || !headerItem.isSelected()) {
          continue;
        }

        int globalIndex = adapter.getGlobalPositionOf(headerItem);
        if (globalIndex < 0) {
          continue;
        }

        if (position != globalIndex) {
          // This assumes the header's rows sit contiguously straight after it, as addItems placed
          // them.
          adapter.removeRange(globalIndex + 1, headerItem.getSubItems().size());
        }
      }
    }

    @Override
    public boolean onItemClick(View view, int position) {
      DefaultFlexibleItem<?> item = flexibleListenerHelper.getItemForPosition(this.adapter, position);

      // check if the item is a header, not an option
      if (item instanceof SelectDirectSelectionListHeaderItem) {
        // update if it is selected
        SelectDirectSelectionListHeaderItem headerItem = (SelectDirectSelectionListHeaderItem) item;
        final boolean isSelected = !headerItem.isSelected();
        headerItem.setSelected(isSelected);

        // if it's newly selected
        if (isSelected) {
          if (accordion) {
            collapseOpened(position);
          }
          // The position is looked up again because collapseOpened may have removed rows above
          // this header and changed its index.
          int index = this.adapter.getGlobalPositionOf(headerItem);
          // This is the same as index >= 0. Rows are inserted only when the header was found in
          // the adapter.
          if (index + 1 > 0) {
            this.adapter.addItems(index + 1, (List) headerItem.getSubItems());
          }
        } else { // otherwise let's remove the subItems
          // Collapsing uses the tapped position directly and removes as many items as the header
          // has rows.
          this.adapter.removeRange(position + 1, headerItem.getSubItems().size());
        }
        // let caller know we responded
        return true;
      } else if (item instanceof SelectDirectSelectionListItem) {

        // get the item and update the selection
        SelectDirectSelectionListItem subItem = (SelectDirectSelectionListItem) item;
        // selected is the row's new state after the toggle.
        boolean selected = subItem.toggleSelection();

        SelectDirectSelectionListHeaderItem headerItem = NullUtils.safeCast(item.getHeader(), SelectDirectSelectionListHeaderItem.class);
        // notify the UI of change
        this.adapter.notifyItemChanged(position);
        // The header is refreshed so its bind recomputes the "(n)" count.
        int parentPosition = this.adapter.getGlobalPositionOf(headerItem);
        if (parentPosition >= 0) {
          this.adapter.notifyItemChanged(parentPosition);
        }

        // In a single-choice section, selecting one row clears the others. For example, with a
        // selected, tapping b selects b and deselects a, and each changed row that is on screen is
        // refreshed.
        if (selected && headerItem != null && !headerItem.isCanMultiSelect()) {
          // find the other selected checkboxes, unselect them
          for (DefaultFlexibleItem<?> flexibleItem : headerItem.getSubItems()) {
            // Because equals compares only the wrapped items, a sibling wrapping an item equal to
            // the tapped one is skipped here.
            if (!item.equals(flexibleItem)) {
              SelectDirectSelectionListItem otherItem = NullUtils.safeCast(flexibleItem,
                  SelectDirectSelectionListItem.class);
              if (otherItem != null && otherItem.getModel().isSelected()) {
                otherItem.getModel().setSelected(false);

                // notify the UI of this change
                int index = this.adapter.getGlobalPositionOf(otherItem);
                // A sibling in a collapsed section has no position, so only its model is cleared.
                // It is drawn correctly the next time it is bound.
                if (index >= 0) {
                  this.adapter.notifyItemChanged(index);
                }
              }
            }
          }
        }
      }
      // Row taps and any other item report false. Only header taps return true.
      return false;
    }
  }


  /**
   * Holds the row or header views bound by SelectDirectionSelectionListViewHolder_ViewBinding.
   * Both item types build it with stickyHeader set to true.
   */
  public static class SelectDirectionSelectionListViewHolder extends DefaultFlexibleViewHolder {

    @BindView(R.id.leveled_selection_item_text)
    protected TextView textView;

    @BindView(R.id.leveled_selection_item_text_icon)
    protected View icon;

    /**
     * This view may be missing from a layout, and then the binding leaves it null. The row checks
     * for that before touching it.
     */
    @Nullable
    @BindView(R.id.leveled_selection_item_extra_text)
    protected EditText extraText;

    public SelectDirectionSelectionListViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
      super(view, adapter, stickyHeader);
    }

  }
}
