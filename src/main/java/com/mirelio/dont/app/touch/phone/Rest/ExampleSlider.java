package com.mirelio.dont.app.touch.phone.Rest;

/**
 * The body of ApiService.GetSliderList(). The app reads none of its content.
 */
public class ExampleSlider {
}
