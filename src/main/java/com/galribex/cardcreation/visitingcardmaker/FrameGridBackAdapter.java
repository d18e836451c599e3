package com.galribex.cardcreation.visitingcardmaker;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

// Skeleton so that the base compiles: issue 5 fills this adapter.
public class FrameGridBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FrameGridBackAdapter(Activity activity) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
