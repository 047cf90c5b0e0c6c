package com.landaren.designsforcricutspace.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Placeholder for the start runner: run with mvn -B -q test -Pstart. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("StartApp running in " + RuntimeEnvironment.getApplication().getPackageName());
    }
}
