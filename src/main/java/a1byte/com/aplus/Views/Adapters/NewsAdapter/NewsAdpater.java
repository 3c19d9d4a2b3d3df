/*
 * Binds NewsModal items to article cards in a RecyclerView and sends a tap on each card to a child
 * list, a video screen or a detail screen. MyViewHolder caches the card's widgets.
 * onBindViewHolder fills them, hides cards that are not top-level and installs a click listener
 * for the bound item. Children, and then a non-empty video id, decide both the card text and where
 * a tap leads. Data for the next screen goes through static Constants fields and saved
 * preferences, with "news" written as the type on every path except the video path. A native ad is
 * shown only on the last row.
 */
package a1byte.com.aplus.Views.Adapters.NewsAdapter;

import a1byte.com.aplus.MOdel.AplusModal.NewsModals.NewsModal;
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

/**
 * Uses one view type, and every entry, visible or hidden, takes a position.
 */
public class NewsAdpater extends RecyclerView.Adapter<NewsAdpater.MyViewHolder> {

    /**
     * Held by reference from the constructor; the caller's list is read on each bind and count,
     * with no copy.
     */
    private List<NewsModal> homeModelList;
    /**
     * Typed as FragmentActivity, so startActivity runs from an activity and Glide requests follow
     * that activity's lifecycle.
     */
    private FragmentActivity mContext;
    /**
     * Widgets are looked up once per inflated card, then reused as RecyclerView recycles the
     * holder for other positions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;
        public CardView cardView;
        NativeExpressAdView adView;
        public MyViewHolder(View view){
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            image = (ImageView) view.findViewById(R.id.image);
            buttonRead = (Button) view.findViewById(R.id.readMore);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            cardView = (CardView) view.findViewById(R.id.cardView);
            adView = (NativeExpressAdView) view.findViewById(R.id.adViewNativ);
        }

    }
    public NewsAdpater(FragmentActivity context, List<NewsModal> modelList){
        mContext = context;
        homeModelList = modelList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the card itself, taking layout params
        // from the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An exception anywhere in binding is logged and skips the remaining steps for this row,
        // so a recycled card can keep its earlier text, image or listener.
        try {
            // The ad appears only at the last index. With three items, positions 0 and 1 hide it,
            // and position 2 shows it and requests a new ad on every bind of that row.
            if (position < homeModelList.size() - 1) {
                holder.adView.setVisibility(View.GONE);
            } else {
                holder.adView.setVisibility(View.VISIBLE);
                startNativeAd(holder.adView);
            }
            final NewsModal model = homeModelList.get(position);
            // Only top-level items, whose parentId is "NA" or null, show their card; any other
            // parentId hides it. Hidden items still count in getItemCount and keep their position.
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
            // With a non-empty children list, the content shows and the read button is hidden.
            // Otherwise a non-empty video id shows "Play Video" with the button hidden, and
            // anything else shows the content with the button visible. A null children list goes
            // straight to the video-id check.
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
            // Logs the raw thumbnail value, which is then appended to Constants.baseImagesUrl with
            // no separator.
            if (model.getThumbnail() != null) {
                Log.e("ImageUrl", model.getThumbnail());
                // The spinner appears before the load. The listener on the second request hides it
                // on success and on failure alike.
                holder.progressBar.setVisibility(View.VISIBLE);
                Glide
                        .with(this.mContext)
                        .load(Constants.baseImagesUrl + model.getThumbnail()).into(holder.image);
                Glide
                        .with(this.mContext)
                        .load(Constants.baseImagesUrl + model.getThumbnail())
                        .listener(new RequestListener<String, GlideDrawable>() {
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
                        })
                        .into(holder.image);
            } else {
                // No thumbnail: the recycled card's picture, or its pending load, is cleared.
                Glide.clear(holder.image);
                holder.progressBar.setVisibility(View.GONE);
            }
            // Each bind replaces the listener, which captures this bind's model and position, so a
            // tap acts on the item currently shown.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The value logged is the position captured when this card was bound.
                        Log.e("pos", "" + position);
                        // Routing follows the text rules above: children present opens
                        // ChildViewActivity, a non-empty video id opens WebVideoView, and anything
                        // else opens DetailView.
                        if (model.getChildrenIds() != null) {
                            if (model.getChildrenIds().size() > 0) {
                                Log.e("ChildSize", "" + model.getChildrenIds().size());
                                Log.e("ParentID", "" + model.getId());
                                // This adapter always stores "news" as parentType, along with the
                                // tapped id as parentID, before opening the child list.
                                Prefrences.savePreferences("parentID", model.getId(), mContext);
                                Prefrences.savePreferences("parentType", "news", mContext);
                                Intent i = new Intent(mContext, ChildViewActivity.class);
                                mContext.startActivity(i);
                            } else {

                                if (model.getVideo_id() != null) {
                                    if (!model.getVideo_id().equals("")) {
                                        // Only the video id is handed over, through a static
                                        // Constants field set before the activity starts.
                                        Constants.videoId = model.getVideo_id();
                                        Intent i = new Intent(mContext, WebVideoView.class);
                                        mContext.startActivity(i);
                                    } else {
                                        // The detail data is copied into static Constants fields
                                        // before DetailView starts, and typeCall is fixed to
                                        // "news".
                                        Constants.id = model.getId();
                                        Constants.title = model.getTitle();
                                        Constants.autherName = model.getAutherName();
                                        Constants.content = model.getContent();
                                        Constants.isLiked = model.getLikeState();
                                        // This is plain concatenation, so a null background yields
                                        // the base URL followed by the text "null".
                                        Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                        Constants.typeCall = "news";
                                        Intent i = new Intent(mContext, DetailView.class);
                                        mContext.startActivity(i);
                                    }

                                } else {
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "news";
                                    Intent i = new Intent(mContext, DetailView.class);
                                    mContext.startActivity(i);
                                }
                            }
                        } else {
                            // With a null children list, the same video-or-detail choice applies,
                            // and ChildViewActivity is never opened.
                            if (model.getVideo_id() != null) {
                                if (!model.getVideo_id().equals("")) {
                                    Constants.videoId = model.getVideo_id();
                                    Intent i = new Intent(mContext, WebVideoView.class);
                                    mContext.startActivity(i);
                                } else {
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "news";
                                    Intent i = new Intent(mContext, DetailView.class);
                                    mContext.startActivity(i);
                                }

                            } else {
                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                Constants.typeCall = "news";
                                Intent i = new Intent(mContext, DetailView.class);
                                mContext.startActivity(i);
                            }
                        }
                    } catch (Exception e) {
                        // A failed tap is only logged, and no screen opens.
                        Log.e("Exc in on CLick Adpter:", "" + e);
                    }
                }
            });
        }catch(Exception e){
            Log.e("New Adapter",""+e);
        }
    }

    @Override
    public int getItemCount() {
        // Also counts the non-top-level entries, because hiding only sets their card to GONE.
        return homeModelList.size();
    }
    /**
     * Sends a default ad request with no targeting. Any exception is discarded without a log.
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
