/*
 * Lists cities by full name with a single row type and lets the caller jump to an alphabet
 * section. scrollToSection needs the LinearLayoutManager passed through setLayoutManager; without
 * it the call does nothing. Tapping a city posts a LocationEvent of type 0 with the city's name
 * and code and then finishes the hosting Activity, so the context passed in must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CityEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.LocationEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {
    private List<CityEntity> cities;
    private Context context;
    private LinearLayoutManager layoutManager;

    public CityAdapter(Context context, List<CityEntity> cities) {
        this.cities = cities;
        this.context = context;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Compares only first characters: section "B" scrolls to the first city whose section starts
     * with B and puts it at the top with zero offset. A null or empty list and an empty section
     * return early.
     */
    public void scrollToSection(String section) {
        if (cities == null || cities.isEmpty()) return;
        if (TextUtils.isEmpty(section)) return;
        for (int i = 0, size = cities.size(); i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), cities.get(i).getSection().substring(0, 1))) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }


    /**
     * Every row uses the same default layout, whatever the view type.
     */
    public CityHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_item_city_default, parent, false);
        return new CityItemHolder(view);
    }

    public void bindItemHolder(CityHolder viewHolder, final int pos) {
        if (viewHolder instanceof CityItemHolder) {
            // Reads the position passed to the bind.
            int position = pos;
            final CityEntity city = cities.get(position);
            // A null entry returns without setting text or a click listener.
            if (city == null) return;
            CityItemHolder holder = (CityItemHolder) viewHolder;
            holder.nameView.setText(city.getFull_name());
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationEvent event = new LocationEvent();
                    event.setType(0);
                    event.setCityName(city.getFull_name());
                    event.setCode(city.getCode());
                    // The event is posted before the Activity finishes. The cast below relies on
                    // the adapter having been built with an Activity context.
                    EventManager.getInstance().postLocationEvent(event);
                    ((Activity)context).finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((CityHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row goes through CityItemHolder.
        return super.getItemViewType(position);
    }


    /**
     * Base holder type accepted by bindItemHolder; only CityItemHolder rows get bound.
     */
    static class CityHolder extends RecyclerView.ViewHolder {


        CityHolder(View itemView) {
            super(itemView);

        }
    }


    public static class CityItemHolder extends CityHolder {

        TextView nameView;


        CityItemHolder(View itemView) {
            super(itemView);
            // Caches the name view so binding does not search the row each time.
            nameView = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
