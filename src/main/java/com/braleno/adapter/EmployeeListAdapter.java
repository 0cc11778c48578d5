/*
 * Shows employees as rows with a name, a designation and a round picture, and reports a tapped row
 * to an MvpView callback. The adapter stores the caller's list by reference and reads it on every
 * count, bind and click, so it always sees the list's current contents. Items that have a picture
 * path load it with Glide from a fixed base address. Items without a path get a drawable built
 * from the employee's name.
 */
package com.braleno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braleno.R;
import com.braleno.model.employee_list_response.ResultItem;
import com.braleno.retrofit.MvpView;
import com.braleno.util.Utils;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.ViewHolder> {

    private Context context;
    private List<ResultItem> employeeList;
    private MvpView mvpView;

    public EmployeeListAdapter(Context context, List<ResultItem> employeeList, MvpView mvpView) {
        this.context = context;
        this.employeeList = employeeList;
        this.mvpView = mvpView;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.whom_to_meet_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textViewName.setText(employeeList.get(position).getFullName());
        // A null designation is written as an empty string so a recycled row does not keep the
        // previous item's text.
        if (employeeList.get(position).getDesignationName() != null) {
            holder.textViewPosition.setText(employeeList.get(position).getDesignationName());
        } else {
            holder.textViewPosition.setText("");
        }
        // A null or empty path goes to the name drawable. Any other path is loaded, and the avatar
        // drawable is shown if the load fails.
        if (employeeList.get(position).getProfilePicPath() != null && !employeeList.get(position).getProfilePicPath().equalsIgnoreCase("")) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_avatar);
            // The item's path is appended directly to the base address, so it must not start with
            // a separator that would double one.
            Glide.with(context).load("https://visitor-portal.example/" + employeeList.get(position).getProfilePicPath())
                    .circleCrop()
                    .apply(options)
                    .into(holder.imageViewUser);
        } else {
            Utils.setNameDrawable(employeeList.get(position).getFullName(), holder.imageViewUser);
        }
    }


    @Override
    public int getItemCount() {
        return employeeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewUser)
        ImageView imageViewUser;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewPosition)
        TextView textViewPosition;

        @BindView(R.id.card_data_bank)
        CardView cardDataBank;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.card_data_bank)
        public void onViewClicked() {
            // The position is NO_POSITION (-1) while the holder is being removed or re-laid out.
            // Returning here avoids employeeList.get(-1) throwing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Reads the item at the holder's current position, not its position at bind time. The
            // numeric id is passed as text.
            mvpView.onEmployeeClick(String.valueOf(employeeList.get(getAdapterPosition()).getPKEmployeeId()),
                    employeeList.get(getAdapterPosition()).getFullName(), employeeList.get(getAdapterPosition()).getDesignationName(), employeeList.get(getAdapterPosition()).getProfilePicPath());
        }
    }



}
