package com.evnerix.android.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getlaoutView() and binds its views, so they are ready in
 * onActivityCreated. Subclasses unbind in onDestroyView.
 */
public abstract class FragmentBase extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getlaoutView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getlaoutView();
}
