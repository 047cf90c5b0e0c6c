/*
 * Concrete binding for the top-category item. Setting the image or the text records a dirty bit
 * and requests a rebind, and executeBindings later takes and clears the bits under the lock and
 * applies only the changed values to ivImage and ivText. Bit 0x8 marks a full refresh and is set
 * by invalidateAll from the constructor, so the first pass writes both views. The selection value
 * is stored, but its setter flags nothing and executeBindings never reads it.
 */
package com.landaren.designsforcricutspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHomeTopCategoryItemBindingImpl extends LayoutHomeTopCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutHomeTopCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views under root into an array in the order card,
        // image, text; this layout declares no includes and no extra ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeTopCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, and
        // setRootTag then links the root back to this binding.
        this.bgCard.setTag(null);
        this.ivImage.setTag(null);
        this.ivText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed in, because a full refresh already covers every
                // single-field bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 2 and 3 map to image, selection and text, the same numbers passed to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (1 == variableId) {
            setImage((Integer) variable);
        }
        else if (2 == variableId) {
            setSelection((Boolean) variable);
        }
        else if (3 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable Integer Image) {
        this.mImage = Image;
        synchronized(this) {
            // Updated under the lock because executeBindings reads and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable Boolean Selection) {
        this.mSelection = Selection;
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then cleared, so a setter that runs after this block sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer image = mImage;
        int imageGetImageTint = 0;
        java.lang.String text = mText;

        // 0x9 means the image bit or a full refresh. Example: after setImage alone the flags are
        // 0x1, so 0x1 & 0x9 is nonzero and the image is applied, while 0x1 & 0xc is zero and the
        // text is skipped. safeUnbox turns a null image into 0.
        if ((dirtyFlags & 0x9L) != 0) {
                imageGetImageTint = androidx.databinding.ViewDataBinding.safeUnbox(image);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivImage.setImageResource(imageGetImageTint);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivText, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        return false;
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): selection
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
