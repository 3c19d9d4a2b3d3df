/*
 * Binds a list of Playstation items to cards inflated from cardview_article_list, each labelled
 * "Play Video" with its read button hidden. onCreateViewHolder inflates a card and MyViewHolder
 * caches its views. onBindViewHolder sets the title and loads the thumbnail with Glide, showing a
 * progress bar until the load ends.
 */
package a1byte.com.aplus.Views.Adapters.ProgramAdapter;

import a1byte.com.aplus.MOdel.AplusModal.Playstation;
import a1byte.com.aplus.R;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class PlaystationAdpater extends RecyclerView.Adapter<PlaystationAdpater.MyViewHolder> {

    /**
     * Kept by reference, so getItemCount and every bind read the caller's list directly.
     */
    private List<Playstation> homeModelList;
    private FragmentActivity mContext;

    public PlaystationAdpater(FragmentActivity context, List<Playstation> modelList) {
        mContext = context;
        homeModelList = modelList;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;

        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            image = (ImageView) view.findViewById(R.id.image);
            buttonRead = (Button) view.findViewById(R.id.readMore);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; the parent supplies its
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Exceptions while binding are logged and swallowed, leaving any views not yet set as the
        // recycled holder last had them.
        try {


            final Playstation model = homeModelList.get(position);
            holder.title.setText(model.getTitle());
            // Every item gets the same fixed label and no read button, whatever its data holds.
            holder.content.setText("Play Video");
            holder.buttonRead.setVisibility(View.GONE);
            // With a null thumbnail the earlier picture of a recycled holder is cleared.
            if (model.getThumbnail() != null) {
                // Shown before loading; the listener on the second request hides it on success or
                // failure.
                holder.progressBar.setVisibility(View.VISIBLE);
                // The thumbnail value is used as the full load address, with no base URL added.
                Glide.with(mContext)
                        .load(model.getThumbnail())
                        .into(holder.image);
                Glide.with(mContext)
                        .load(model.getThumbnail())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false leaves Glide's normal handling in place, so the
                                // target still receives the result.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.image);
            } else {
                Glide.clear(holder.image);
                holder.progressBar.setVisibility(View.GONE);
            }
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }catch(Exception e){
            Log.e("playStation Adapter",""+e);
        }

    }

    @Override
    public int getItemCount() {
        // Counts every item in the list; none is filtered out or hidden.
        return homeModelList.size();
    }

}
