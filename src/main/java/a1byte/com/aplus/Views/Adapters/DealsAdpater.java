/*
 * Feeds a RecyclerView list of deal items into article cards. Each bind sets the title, content
 * text, Read More visibility and a thumbnail, and attaches a click handler that opens one of three
 * screens. The click handler follows the same order as the bind code: items with children open a
 * child list, items with a non-empty video id open a video player, and the rest open a detail
 * view. Item data reaches those screens through static Constants fields and saved preferences
 * rather than Intent extras. Only the last row also shows a native ad.
 */
package a1byte.com.aplus.Views.Adapters;

import a1byte.com.aplus.MOdel.AplusModal.DealModals.DealModal;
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

public class DealsAdpater extends RecyclerView.Adapter<DealsAdpater.MyViewHolder> {

    /**
     * The host activity, used as the Glide context and to start the screens a card opens.
     */
    private FragmentActivity mContext;
    /**
     * Stored as passed, not copied; getItemCount and every bind read it directly.
     */
    private List<DealModal> homeModelList;

    /**
     * Caches the card's views, which are looked up once per inflated row. The same holder is
     * rebound to other positions as rows recycle, so each bind must set every view's state again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;
        public CardView cardView;
        NativeExpressAdView adView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            image = (ImageView) view.findViewById(R.id.image);
            buttonRead = (Button) view.findViewById(R.id.readMore);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            cardView = (CardView) view.findViewById(R.id.cardView);
            adView=(NativeExpressAdView)view.findViewById(R.id.adViewNativ);
        }
    }


    public DealsAdpater(FragmentActivity context, List<DealModal> modelList) {
        this.mContext = context;
        this.homeModelList = modelList;
    }

    @Override
    public DealsAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);

        return new DealsAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DealsAdpater.MyViewHolder holder, int position) {
        try {
            // Only the last position gets the ad. With 5 items, positions 0 to 3 hide it and
            // position 4 shows it and starts a load. Every rebind of that last row builds a new
            // request.
            if (position<homeModelList.size()-1){
                holder.adView.setVisibility(View.GONE);                }
            else {
                holder.adView.setVisibility(View.VISIBLE);
                startNativeAd(holder.adView);
            }

            // Declared final so the click listener below can capture this row's item.
            final DealModal model = homeModelList.get(position);
            // Parent id "NA" or none shows the card, any other value hides it.
            if (model.getParentId() != null) {
                if (model.getParentId().equals("NA")) {
                    holder.cardView.setVisibility(View.VISIBLE);
                } else {
                    holder.cardView.setVisibility(View.GONE);
                }
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }
            holder.title.setText(model.getTitle());
            // Priority: children first, then a non-empty video id, then plain content. A non-empty
            // children list hides Read More and shows the content text.
            if (model.getChildrenIds() != null) {
                if (model.getChildrenIds().size() > 0) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText(model.getContent());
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
            } else if (model.getVideo_id() != null) {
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

            // The image URL is Constants.baseImagesUrl followed by the thumbnail path. The
            // progress bar is shown first and hidden by the listener below.
            if (model.getThumbnail() != null) {
                /******************************************glide*************************************************************/
                holder.progressBar.setVisibility(View.VISIBLE);
                // Glide replaces an earlier request on the same ImageView when a new one starts,
                // so the listener-bearing load below is the one whose result is shown.
                Glide.with(mContext).load(Constants.baseImagesUrl + model.getThumbnail()).into(holder.image);
                // The listener hides the progress bar once the image is ready or fails. Returning
                // false from both callbacks lets Glide go on with its normal result handling.
                Glide.with(mContext).load(Constants.baseImagesUrl + model.getThumbnail()).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.image);
            } else {
                // No thumbnail: the recycled row's picture, or its pending load, is cleared.
                Glide.clear(holder.image);
                holder.progressBar.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, replacing the one left by the row's earlier
            // item. The Intents carry no extras. The item's data is handed over in Prefrences for
            // the child list and in static Constants fields for the video and detail screens, so
            // those values are written before startActivity.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (model.getChildrenIds() != null) {

                            if (model.getChildrenIds().size() > 0) {
                                Log.e("ChildSize", model.getChildrenIds().size() + "");
                                Log.e("ParentID", model.getId() + "");
                                Prefrences.savePreferences("parentID", model.getId(), mContext);
                                Prefrences.savePreferences("parentType", "deals", mContext);
                                mContext.startActivity(new Intent(mContext, ChildViewActivity.class));
                            } else {
                                if (model.getVideo_id() != null) {
                                    if (!model.getVideo_id().equals("")) {
                                        // Only the video id is handed over; the detail fields in
                                        // Constants keep whatever an earlier click set.
                                        Constants.videoId = model.getVideo_id();
                                        Intent intent = new Intent(mContext, WebVideoView.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // The detail image is built from the background path, not
                                        // from the thumbnail shown in the card, using the same
                                        // base URL prefix.
                                        Constants.id = model.getId();
                                        Constants.title = model.getTitle();
                                        Constants.autherName = model.getAutherName();
                                        Constants.content = model.getContent();
                                        Constants.isLiked = model.getLikeState();
                                        Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                        Constants.typeCall = "deals";
                                        mContext.startActivity(new Intent(mContext, DetailView.class));
                                    }
                                } else {
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "deals";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));

                                }
                            }
                        } else {
                            if (model.getVideo_id() != null) {
                                if (!model.getVideo_id().equals("")) {
                                    Constants.videoId = model.getVideo_id();
                                    Intent intent = new Intent(mContext, WebVideoView.class);
                                    mContext.startActivity(intent);
                                } else {
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "deals";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));
                                }
                            } else {
                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                Constants.typeCall = "deals";
                                mContext.startActivity(new Intent(mContext, DetailView.class));

                            }
                        }

                    } catch (Exception e) {
                        // Any failure while opening a screen is logged, and the click then does
                        // nothing more.
                        Log.e("Exc in on CLick Adpter:", "" + e);
                    }

                }
            });
        } catch (Exception e) {
            // A failure anywhere in the bind is logged. The row keeps whatever state was set
            // before the failure, and its other views keep values from the item previously bound
            // there.
            Log.e("deals Adapter", "" + e);
        }

    }

    @Override
    public int getItemCount() {
        // Counts every item, including those whose card a parent id hides; those rows stay in the
        // list with their card GONE.
        return homeModelList.size();
    }

    /**
     * Builds a default AdRequest and loads it into the given view. Any exception is caught and
     * dropped, so an ad failure does not end the bind.
     */
    void startNativeAd(NativeExpressAdView adView) {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }
    }

}
