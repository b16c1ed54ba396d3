/*
 * Base for bindings that only find views by id and bind no variables. The constructor gives each
 * id a slot from 1 up, lets mapBindings fill an array one longer than the id list, and tags the
 * root with this binding; subclasses then cast the slots to their fields. All binding hooks are
 * no-ops because nothing is observed.
 */
package com.drarevo.vedroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract class SimpleBinding extends ViewDataBinding {

    final Object[] views;

    SimpleBinding(@Nullable DataBindingComponent bindingComponent, View root, int... ids) {
        // 0 local fields, as no observable values are tracked.
        super(bindingComponent, root, 0);
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Example: ids (pager_view, recycler_view) map to 1 and 2, and the array gets 3 slots, so
        // slot 0 is never filled by an id.
        for (int i = 0; i < ids.length; i++) viewsWithIds.put(ids[i], i + 1);
        views = mapBindings(bindingComponent, root, ids.length + 1, null, viewsWithIds);
        // Stores this binding on the root view so a later binding lookup on that view finds it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * With no variables or observed fields nothing is ever pending, and setVariable reports every
     * id as not handled.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
