package com.jaldalia.jbw.match;

import com.jaldalia.jbw.AppTestBase;
import org.junit.Test;

public class T3ScratchTest extends AppTestBase {
    @Test
    public void clock() {
        System.out.println("T3CLOCK " + System.currentTimeMillis() + " real " + java.time.Instant.now().toEpochMilli());
        idleFor(60000);
        System.out.println("T3CLOCK " + System.currentTimeMillis() + " real " + java.time.Instant.now().toEpochMilli());
    }
}
