/*
 * Binds a list of ScheduleData items to rows of the scheduleitems layout in a RecyclerView.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its views in MyViewHolder, then
 * onBindViewHolder to fill that holder for one position. getItemCount gives the row count from the
 * same list the constructor received.
 */
package a1byte.com.aplus.Views.Adapters.ScheduleAdapter;

import a1byte.com.aplus.MOdel.AplusModal.ScheduleModals.ScheduleData;
import a1byte.com.aplus.R;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ScheduleAdpater extends RecyclerView.Adapter<ScheduleAdpater.MyViewHolder> {

    /**
     * Kept by reference, not copied, so later changes the caller makes to this list are what get
     * bound and counted.
     */
    private List<ScheduleData> homeModelList;
    private FragmentActivity mContext;

    public ScheduleAdpater(FragmentActivity context, List<ScheduleData> modelList) {
        mContext = context;
        this.homeModelList = modelList;
    }

    /**
     * Looks up the row's views once, so binding does not search the view tree again each time the
     * row is reused.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
       public TextView program, date, days;
        public LinearLayout headerHeading;
        public MyViewHolder(View view) {
            super(view);
            program = (TextView) view.findViewById(R.id.programText);
            date = (TextView) view.findViewById(R.id.dateText);
            days = (TextView) view.findViewById(R.id.daysText);
            headerHeading=(LinearLayout)view.findViewById(R.id.headerHeading);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //set item cell here
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scheduleitems, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            ScheduleData model = homeModelList.get(position);
            // Only the first row shows the heading. The else branch is needed because a holder
            // that once showed row 0 can be reused for a later row and would otherwise keep its
            // heading visible.
            if (position == 0) {
                holder.headerHeading.setVisibility(View.VISIBLE);
            } else {
                holder.headerHeading.setVisibility(View.GONE);
            }
            holder.program.setText(model.getDrama());
            holder.date.setText(model.getDay());
            holder.days.setText(model.getTime());
        } catch (Exception e) {
            // Any exception while binding is only logged, so one bad item does not stop the rest
            // of the list from showing.
            Log.e("Exc Sched Adapter", "" + e);
        }
    }


    @Override
    public int getItemCount() {
        return homeModelList.size();
    }

}
