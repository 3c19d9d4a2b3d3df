/*
 * Binds a list of ReviewModal items to article cards in a RecyclerView, with one native ad slot
 * under the last row. onCreateViewHolder inflates the card layout and MyViewHolder caches its
 * views. onBindViewHolder uses each item's parentId, childrenIds, video_id and thumbnail to set
 * the card's visibility, its button and text, its image and where a click goes. A click hands the
 * item to the next screen through shared state before starting an activity: preferences for child
 * lists, and static Constants fields tagged "review" for the video and detail screens.
 */
package a1byte.com.aplus.Views.Adapters;

import a1byte.com.aplus.MOdel.AplusModal.ReviewModals.ReviewModal;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.Prefrences;
import a1byte.com.aplus.Views.Activities.Home.ChildViewActivity;
import a1byte.com.aplus.Views.Activities.Home.DetailView;
import a1byte.com.aplus.Views.Activities.Home.WebVideoView;

import android.content.Intent;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

public class ReviewAdpater extends RecyclerView.Adapter<ReviewAdpater.MyViewHolder> {

    /**
     * The caller's list, kept by reference: binding indexes straight into it and getItemCount
     * reads its size, so the caller's later changes show up once the adapter is notified.
     */
    private List<ReviewModal> homeModelList;
    /**
     * Serves as the Glide context, the preferences context and the launcher of every activity on
     * click; because it is an Activity, startActivity needs no new-task flag.
     */
    private FragmentActivity mContext;

    /**
     * Holds one inflated card's views, looked up once when the holder is created so that each
     * rebind of a recycled holder reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;
        public CardView cardView;
        /**
         * Package-private, unlike the other views; only this adapter reads it, to toggle the ad
         * and load it.
         */
        NativeExpressAdView adView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            image = (ImageView) view.findViewById(R.id.image);
            buttonRead = (Button) view.findViewById(R.id.readMore);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            cardView = (CardView) view.findViewById(R.id.cardView);
            adView = (NativeExpressAdView)view.findViewById(R.id.adViewNativ);
        }
    }


    public ReviewAdpater(FragmentActivity context, List<ReviewModal> modelList) {
        this.mContext = context;
        this.homeModelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still applies the root's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {

            // Native ad is shown only under the last item
            if(position < (homeModelList.size()-1))
            {
                // Example: with 5 items size-1 is 4, so positions 0 to 3 take this branch and
                // position 4 shows the ad.
                holder.adView.setVisibility(View.GONE);
            }else {

                holder.adView.setVisibility(View.VISIBLE);

                // Each bind of the last position builds and sends a new request, including rebinds
                // after scrolling back to it.
                startNativeAd(holder.adView);
            }

            // Final so the click listener below can capture it; each bind installs a new listener
            // holding this row's item.
            final ReviewModal model = homeModelList.get(position);

            // A parentId of "NA", or none, shows the card and any other value hides it.
            if(model.getParentId()!=null) {

                // The comparison is exact and case-sensitive, and it needs the null check above
                // since equals is called on the stored id.
                if (model.getParentId().equals("NA")) {
                    holder.cardView.setVisibility(View.VISIBLE);

                } else {
                    holder.cardView.setVisibility(View.GONE);

                }
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }

            holder.title.setText(model.getTitle());
            // Items with children hide the read button and show the content text.
            // Otherwise a non-empty video id shows "Play Video" with no button, and a null or
            // empty id shows the content with the button. The click handler below follows the same
            // decision order.
            if (model.getChildrenIds() != null) {
                // A non-null but empty child list falls through to the same video test as a null
                // list.
                if (model.getChildrenIds().size() > 0) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText(model.getContent());

                } else {
                    if (model.getVideo_id() != null) {
                        if (!model.getVideo_id().equals("")) {
                            holder.buttonRead.setVisibility(View.GONE);
                            // For a video row this literal replaces the item's content text.
                            holder.content.setText("Play Video");
                        } else {
                            holder.buttonRead.setVisibility(View.VISIBLE);
                            holder.content.setText(model.getContent());
                        }
                    } else {
                        holder.buttonRead.setVisibility(View.VISIBLE);
                        holder.content.setText(model.getContent());
                    }
                }
            } else {
                if (model.getVideo_id() != null) {
                    if (!model.getVideo_id().equals("")) {
                        holder.buttonRead.setVisibility(View.GONE);
                        holder.content.setText("Play Video");
                    } else {
                        holder.buttonRead.setVisibility(View.VISIBLE);
                        holder.content.setText(model.getContent());
                    }
                } else {
                    holder.buttonRead.setVisibility(View.VISIBLE);
                    holder.content.setText(model.getContent());
                }
            }

            // A null thumbnail skips loading and clears the image that the recycled holder last
            // showed.
            if (model.getThumbnail() != null) {
                // Shown before loading starts and hidden only by the callbacks of the second
                // request below.
                holder.progressBar.setVisibility(View.VISIBLE);
                // Both requests target the same ImageView; a new into() on a Glide target cancels
                // the request already attached there, so the listener-bearing request below is the
                // one that completes.
                Glide.with(mContext).load(Constants.baseImagesUrl + model.getThumbnail()).into(holder.image);
                Glide.with(mContext)
                        .load(Constants.baseImagesUrl + model.getThumbnail())

                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false leaves Glide's default handling of the target in
                                // place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                holder.progressBar.setVisibility(View.GONE);

                                // False lets Glide set the loaded drawable on the ImageView
                                // itself.
                                return false;
                            }
                        })
                        .into(holder.image);
            } else {
                // Cancels any load still pending for this view from its previous item, so an old
                // thumbnail cannot arrive after this bind.
                Glide.clear(holder.image);
                holder.progressBar.setVisibility(View.GONE);
            }

            // Checks run in the same order as the text branches above, so a row labelled "Play
            // Video" opens the video screen and a row showing the read button opens the detail
            // screen.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        if (model.getChildrenIds() != null) {
                            if (model.getChildrenIds().size() > 0) {

                                Log.e("ChildSize", "" + model.getChildrenIds().size());
                                Log.e("ParentID", "" + model.getId());

                                // Both preferences are written before the activity starts;
                                // "review" separates this source from ShowsAdpater, which writes
                                // "shows" under the same key.
                                Prefrences.savePreferences("parentID", model.getId(), mContext);
                                Prefrences.savePreferences("parentType", "review", mContext);
                                mContext.startActivity(new Intent(mContext, ChildViewActivity.class));

                            } else {
                                if (model.getVideo_id() != null) {
                                    if (!model.getVideo_id().equals("")) {
                                        // Only the video id is set here; the other Constants
                                        // fields keep whatever an earlier click left.
                                        Constants.videoId = model.getVideo_id();
                                        mContext.startActivity(new Intent(mContext, WebVideoView.class));

                                    } else {
                                        Constants.id = model.getId();
                                        Constants.title = model.getTitle();
                                        Constants.autherName = model.getAutherName();
                                        Constants.content = model.getContent();
                                        Constants.isLiked = model.getLikeState();
                                        // Built from getBackground, not the thumbnail; a null
                                        // background concatenates as the text "null".
                                        Constants.imageUrl = Constants.baseImagesUrl +  model.getBackground();
                                        Constants.typeCall = "review";
                                        // The Intent carries no extras; the item reaches the
                                        // detail screen only through the Constants fields set just
                                        // above.
                                        mContext.startActivity(new Intent(mContext, DetailView.class));

                                    }
                                } else {
                                    // Same fields and values as the empty-id branch above, for an
                                    // item whose video id is null.
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl +  model.getBackground();
                                    Constants.typeCall = "review";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));
                                }
                            }
                        } else {
                            if (model.getVideo_id() != null) {
                                if (!model.getVideo_id().equals("")) {
                                    Constants.videoId = model.getVideo_id();
                                    mContext.startActivity(new Intent(mContext, WebVideoView.class));

                                } else {

                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl =  Constants.baseImagesUrl +  model.getBackground();
                                    Constants.typeCall = "review";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));
                                }
                            } else {
                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl =  Constants.baseImagesUrl + model.getBackground();
                                Constants.typeCall = "review";
                                mContext.startActivity(new Intent(mContext, DetailView.class));
                            }
                        }
                    } catch (Exception e) {
                        // A failure here is only logged, so the tap has no visible effect.
                        Log.e("Exc in on CLick Adpter:", "" + e);
                    }
                }
            });
        }
        catch (Exception e)
        {
            Log.e("Review Adapter",""+e);
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list without a check, so a null list throws here.
        return homeModelList.size();
    }
    /**
     * Builds a request with default options and loads it into the given view; any exception is
     * dropped without being logged.
     */
    void startNativeAd(NativeExpressAdView adView)
    {
        try
        {
            AdRequest adRequest = new AdRequest.Builder()

                    .build();
            adView.loadAd(adRequest);
        }catch (Exception e)
        {

        }

    }
}
