/*
 * Shows one onboarding info page: the index argument chooses a page type, whose image, title and
 * body resources fill the three views of the fragment_info layout. Views are found through a cache
 * keyed by id, which is cleared when the view is destroyed. Factory creates instances that carry
 * the index in their arguments.
 */
package onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvoro.boost.global.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import enums.EnumSupport;
import pages.InfoPages;

public final class InfoFragment extends Fragment {
   public static final Factory FACTORY = new Factory();
   public LinkedHashMap viewCache = new LinkedHashMap();

   public InfoFragment() {
      super(R.layout.fragment_info);
   }

   /**
    * Returns the cached view, or looks it up in the root view and caches it. It returns null
    * before the view exists or when the id isn't found; nulls aren't cached, so a later call tries
    * again.
    */
   public final View findCachedView(int id) {
      LinkedHashMap cache = this.viewCache;
      View view = (View) cache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView != null) {
            view = rootView.findViewById(id);
            if (view != null) {
               cache.put(id, view);
               return view;
            }
         }
         view = null;
      }

      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Without clearing, a recreated view would be served stale views from the destroyed
      // hierarchy.
      this.viewCache.clear();
   }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        int index;
        // Missing arguments, or arguments without an index, give index 0.
        if (args == null) {
            index = 0;
        } else {
            index = args.getInt("index", 0);
        }

        int pageType = 0;
        int[] pageTypes = InfoPages.all();
        int i = 0;
        int length = pageTypes.length;

        // Takes the first page type in InfoPages.all() order whose ordinal equals the index; for
        // index 2 that is the type with ordinal 2.
        while (i < length) {
            int candidate = pageTypes[i];
            ++i;
            if (EnumSupport.ordinal(candidate) == index) {
                pageType = candidate;
                break;
            }
        }

        // Falls back to page type 1 when no page matches the index.
        if (pageType == 0) {
            pageType = 1;
        }

        ImageView ivImage = (ImageView) this.findCachedView(R.id.iv_image);
        ivImage.setImageDrawable(this.getResources().getDrawable(InfoPages.imageRes(pageType)));
        ((TextView) this.findCachedView(R.id.tv_title)).setText(this.getString(InfoPages.titleRes(pageType)));
        ((TextView) this.findCachedView(R.id.tv_body)).setText(this.getString(InfoPages.bodyRes(pageType)));
    }


    public static final class Factory {
       /**
        * The "index" key must match the one onViewCreated reads, otherwise every page falls back
        * to index 0.
        */
       public final InfoFragment newInstance(int index) {
         InfoFragment fragment = new InfoFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("index", index);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
