/*
 * Shows one slide image. The factory puts the slide id into the arguments, and onCreate copies it
 * into currentId. onCreateView then builds the URL from the API base URL plus "slides/<id>.jpg"
 * and hands it to Glide to load into the image view.
 */
package ir.welratix.hodhod.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import ir.welratix.hodhod.R;

import api.StickerApi;

public class SliderFragment extends Fragment {
    ImageView IV_Slider;
    /**
     * Keeps the value 2 only when the fragment has no arguments at all.
     */
    int currentId = 2;

    public static SliderFragment newInstance(int id) {
        SliderFragment sliderFragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putInt("id_Plus", 1);
        args.putInt("id", id);
        sliderFragment.setArguments(args);
        return sliderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("id_Plus");
            // If arguments exist but hold no "id", this falls back to 0 rather than to the field's
            // initial 2. For example, newInstance(3) leads to a request for base URL +
            // "slides/3.jpg".
            currentId = getArguments().getInt("id", 0);
        }
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so the slide id
     * must travel in the arguments and not in constructor parameters.
     */
    public SliderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("HelloFuckingBug", StickerApi.baseUrl() + "slides/" + currentId + ".jpg");
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        IV_Slider = view.findViewById(R.id.IV_Slider);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(StickerApi.baseUrl() + "slides/" + currentId + ".jpg")
                .into(IV_Slider);
        return view;
    }
}
