/*
 * Feeds a RecyclerView list of PlayStation news items into article cards, setting the title,
 * content and a thumbnail on each bind. A card click copies the item's title, background, content,
 * author and share link into static Constants detail fields. It then replaces R.id.containerView
 * in the host activity with a new NewsDetailView, which is created with no arguments. Read More
 * visibility is never changed here, and no ad is shown.
 */
package a1byte.com.aplus.Views.Adapters;

import a1byte.com.aplus.MOdel.PlaystatiionModel;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Views.Fragment.DetailFragment.NewsDetail.NewsDetailView;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

public class PlayStationAdpater extends RecyclerView.Adapter<PlayStationAdpater.MyViewHolder> {

    /**
     * The host activity, whose support fragment manager swaps in the detail view on click.
     */
    private FragmentActivity mContext;
    /**
     * Stored as passed; every bind and the item count read it directly.
     */
    private List<PlaystatiionModel> homeModelList;

    /**
     * Holds the card views, found once per inflated row; this holder has no ad view.
     */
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


    public PlayStationAdpater(FragmentActivity context, List<PlaystatiionModel> modelList) {
        this.mContext = context;
        this.homeModelList = modelList;
    }

    @Override
    public PlayStationAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);

        return new PlayStationAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlayStationAdpater.MyViewHolder holder, int position) {
        // Declared final so the click listener can capture this row's item.
        final PlaystatiionModel model = homeModelList.get(position);
        holder.title.setText(model.getNews_title());
        holder.content.setText(model.getContent());

        // The thumbnail is used as a full URL, with no base prefix added. Glide replaces this
        // request with the listener-bearing one below on the same ImageView.
        Glide.with(mContext).load(model.getThumbnail()).into(holder.image);
        // Made visible on every bind and hidden when the image is ready or the load fails, as it
        // does with no thumbnail.
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(model.getThumbnail()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return  false;
            }
        }).into(holder.image);

        // The detail fields are written before the transaction, since the new NewsDetailView
        // receives no arguments. The replace is not added to the back stack.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Constants.detailTitle = model.getNews_title();
                Constants.detailImageUrl = model.getBackground();
                Constants.detailContent = model.getContent();
                Constants.detailAuthor = model.getAuthor();
                Constants.detailShareLink = model.getShare_link();

                mContext.getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new NewsDetailView()).commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per item, so an empty list shows no rows.
        return homeModelList.size();
    }
}
