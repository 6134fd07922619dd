/*
 * Toggles a Stage 3 extra item on tap. The id of the tapped parameter's first option is added to
 * or removed from the activity's extraIds, and then the adapter is refreshed so Stage3BrandAdapter
 * redraws the cell styles.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;
import android.widget.AdapterView;

import com.belsario.protocol.ProductEvalOption;
import com.belsario.protocol.ProductEvalParam;

class Stage3ItemClickListener implements AdapterView.OnItemClickListener {
    final EvaluateStage3Activity activity;

    Stage3ItemClickListener(EvaluateStage3Activity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or past the end of stageThreeParams are ignored, with no change and no
        // refresh.
        if (position < this.activity.stageThreeParams.size()) {
            long extraId = ((ProductEvalOption) ((ProductEvalParam) this.activity.stageThreeParams.get(position)).getOptions().get(0)).getId();
            if (this.activity.extraIds.contains(extraId)) {
                this.activity.extraIds.remove(extraId);
            } else {
                this.activity.extraIds.add(extraId);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
