/*
 * Shows a list of ShowsModal items as article cards in a RecyclerView and reserves a native ad
 * under the final row. Each inflated card gets a MyViewHolder that caches its views. On every
 * bind, the item's parentId decides whether the card is visible, and its child list and video id
 * pick the button state, the body text and the click target, while its thumbnail drives a Glide
 * load. Clicking stores the item either in preferences, for the child list screen, or in static
 * Constants fields tagged "shows", which the video and detail activities are started after.
 */
package a1byte.com.aplus.Views.Adapters;

import a1byte.com.aplus.MOdel.AplusModal.ShowsModals.ShowsModal;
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

public class ShowsAdpater extends RecyclerView.Adapter<ShowsAdpater.MyViewHolder> {

    /**
     * Stored as given, not copied; row positions index into it directly and its size is the item
     * count.
     */
    private List<ShowsModal> homeModelList;
    /**
     * Used for Glide loads, for saving preferences and for starting the click's activity; an
     * Activity context lets startActivity run without a new-task flag.
     */
    private FragmentActivity mContext;

    /**
     * Caches the card's child views once per inflation, so binding never searches the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;
        public CardView cardView;
        /**
         * Left package-private; the adapter alone uses it to show or hide the ad and to load it.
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


    public ShowsAdpater(FragmentActivity context, List<ShowsModal> modelList) {
        this.mContext = context;
        this.homeModelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params without attaching the view, since RecyclerView
        // attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {

            // Native ad is shown only under the last item
            if (position < (homeModelList.size() - 1)) {
                // For a list of 3, size-1 is 2: rows 0 and 1 hide the ad and row 2 shows it.
                holder.adView.setVisibility(View.GONE);
            } else {

                holder.adView.setVisibility(View.VISIBLE);

                // Runs on every bind of the last row, so scrolling it back into view sends another
                // ad request.
                startNativeAd(holder.adView);

            }

            // Declared final for capture by the click listener; every bind replaces the listener,
            // so a click always acts on the item bound last.
            final ShowsModal model = homeModelList.get(position);

            // Only a parentId of "NA", or none, keeps the card visible.
            if (model.getParentId() != null) {
                // Exact, case-sensitive match, guarded by the null check because equals is called
                // on the stored value.
                if (model.getParentId().equals("NA")) {

                    holder.cardView.setVisibility(View.VISIBLE);

                } else {
                    holder.cardView.setVisibility(View.GONE);

                }
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }

            holder.title.setText(model.getTitle());
            // Children take precedence over video. A non-empty child list hides the button and
            // shows the content text. With no children, a non-empty video id shows "Play
            // Video", and a null or empty one shows the content.
            if (model.getChildrenIds() != null) {
                // A list that exists but is empty is treated like a missing one and goes on to the
                // video test.
                if (model.getChildrenIds().size() > 0) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText(model.getContent());

                } else {
                    if (model.getVideo_id() != null) {
                        if (!model.getVideo_id().equals("")) {
                            holder.buttonRead.setVisibility(View.GONE);
                            // Video rows show this fixed label instead of the item's content.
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
            // With no thumbnail, the image that the recycled holder last displayed is cleared.
            if (model.getThumbnail() != null) {
                // Stays visible until one of the listener callbacks on the second request hides
                // it.
                holder.progressBar.setVisibility(View.VISIBLE);
                // This plain request and the one below share a target; Glide cancels a target's
                // current request when into() is called again, so the listener version is the load
                // that finishes.
                Glide.with(mContext).load(Constants.baseImagesUrl + model.getThumbnail()).into(holder.image);
                Glide.with(mContext)
                        .load(Constants.baseImagesUrl + model.getThumbnail())

                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // False keeps Glide's normal failure handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                holder.progressBar.setVisibility(View.GONE);

                                // False means Glide itself puts the drawable into the ImageView.
                                return false;
                            }
                        })
                        .into(holder.image);
            } else {
                // Stops any pending load left from this holder's earlier item, so a stale image
                // cannot land after rebinding.
                Glide.clear(holder.image);
                holder.progressBar.setVisibility(View.GONE);
            }

            // Branches in the same order as the text logic, so the label a row shows matches the
            // screen its click opens.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (model.getChildrenIds() != null) {
                            if (model.getChildrenIds().size() > 0) {
                                Log.e("ChildSize", "" + model.getChildrenIds().size());
                                Log.e("ParentID", "" + model.getId());
                                Prefrences.savePreferences("parentID", model.getId(), mContext);
                                // Saved before the activity starts; "shows" separates this source
                                // from ReviewAdpater, which stores "review" under the same key.
                                Prefrences.savePreferences("parentType", "shows", mContext);
                                mContext.startActivity(new Intent(mContext, ChildViewActivity.class));

                            } else {
                                if (model.getVideo_id() != null) {
                                    if (!model.getVideo_id().equals("")) {

                                        // Sets only the video id; the other Constants fields still
                                        // hold values from any earlier detail click.
                                        Constants.videoId = model.getVideo_id();
                                        mContext.startActivity(new Intent(mContext, WebVideoView.class));
                                    } else {
                                        Constants.id = model.getId();
                                        Constants.title = model.getTitle();
                                        Constants.autherName = model.getAutherName();
                                        Constants.content = model.getContent();
                                        Constants.isLiked = model.getLikeState();
                                        // Uses the item's background, not its thumbnail; if the
                                        // background is null the URL ends in the text "null".
                                        Constants.imageUrl =  Constants.baseImagesUrl + model.getBackground();
                                        Constants.typeCall = "shows";
                                        // No extras go on the Intent; the item's data reaches the
                                        // detail screen only through the static fields assigned
                                        // above.
                                        mContext.startActivity(new Intent(mContext, DetailView.class));
                                    }
                                } else {
                                    // Same assignments as the empty-id branch, here for a null
                                    // video id.
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl =  Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "shows";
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
                                    Constants.imageUrl =  Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "shows";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));
                                }
                            } else {
                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl =  Constants.baseImagesUrl + model.getBackground();
                                Constants.typeCall = "shows";
                                mContext.startActivity(new Intent(mContext, DetailView.class));
                            }
                        }
                    } catch (Exception e) {
                        // The exception is only logged, so a failed tap does nothing the user can
                        // see.
                        Log.e("Exc in on CLick Adpter:", "" + e);
                    }
                }
            });
        } catch (Exception e) {
            // Reached when any bind step throws; the views set before that point keep their new
            // values.
            Log.e("Shows Adapter",""+e);
        }
    }

    @Override
    public int getItemCount() {
        // No null check is made on the stored list, so calling size on a null list throws here.
        return homeModelList.size();
    }

    /**
     * Sends a request built with default options to the given ad view, and silently ignores any
     * exception.
     */
    void startNativeAd(NativeExpressAdView adView) {
        try {
            AdRequest adRequest = new AdRequest.Builder()

                    .build();
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }

    }
}
