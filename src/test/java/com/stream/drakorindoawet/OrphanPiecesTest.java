package com.stream.drakorindoawet;

import static org.junit.Assert.*;

import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

import unnamed.AccumulatingIOException;
import unnamed.AztecHighLevelEncoder;
import unnamed.ComponentContainer;
import unnamed.ComponentDependency;
import unnamed.ConstantBitrateSeekMap;
import unnamed.ExtraInfoProvider;
import unnamed.KeyLongPair;
import unnamed.LibraryComponent;
import unnamed.LibraryVersionComponent;
import unnamed.PlaybackTimeline;
import unnamed.SeekMap;

/** The computing orphan pieces that need no Android types. */
public class OrphanPiecesTest {

    private static String binary(int from, int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) s.append((char) (from + i % 100));
        return s.toString();
    }

    // Seeded mixes of all modes, pairs and binary runs of up to 80 bytes.
    private static String randomText(Random random) {
        String[] parts = {"Ab", "cd", "12", ".", ", ", ". ", ": ", "\r\n", "@~", "!?", " ", "\u0000"};
        StringBuilder s = new StringBuilder();
        for (int n = random.nextInt(12); n >= 0; n--) {
            s.append(random.nextInt(4) == 0 ? binary(0x80 + random.nextInt(20), 1 + random.nextInt(80))
                    : parts[random.nextInt(parts.length)]);
        }
        return s.toString();
    }

    private static boolean[] bits(BitArray array) {
        boolean[] out = new boolean[array.getSize()];
        for (int i = 0; i < out.length; i++) out[i] = array.get(i);
        return out;
    }

    @Test
    public void aztecBitsAreAShortestEncodingThatDecodesBack() throws Exception {
        String[] texts = {
            "Hello, World! Order 12345. Total: 9.50 EUR\r\nok",
            "a@b\\c^d_e|f~g`H\u001bI\u007f \u0000x",
            "start " + binary(0x80, 40) + " end",
            binary(0x80, 2100),
        };
        Random random = new Random(7);
        for (int i = 0; i < 300; i++) {
            String text = i < texts.length ? texts[i] : randomText(random);
            byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            BitArray ours = new AztecHighLevelEncoder(bytes).encode();
            assertEquals(text, new HighLevelEncoder(bytes).encode().getSize(), ours.getSize());
            assertEquals(text, Decoder.highLevelDecode(bits(ours)));
        }
        // "aB1" has one shortest encoding: L/L 'a', U/S 'B', D/L '1'.
        byte[] shortText = "aB1".getBytes(StandardCharsets.ISO_8859_1);
        boolean[] ours = bits(new AztecHighLevelEncoder(shortText).encode());
        assertArrayEquals(bits(new HighLevelEncoder(shortText).encode()), ours);
        assertEquals(29, ours.length);
    }

    @Test
    public void cbrSeekMapMapsTimeAndPosition() {
        // 10 s of 128 kbit/s (16000 bytes/s) after a 1000-byte header, 417-byte blocks.
        SeekMap map = new ConstantBitrateSeekMap(161000, 1000, 128000, 417, false);
        assertTrue(map.isSeekable());
        assertEquals(10000000L, map.getDurationUs());
        SeekMap.SeekPoints points = map.getSeekPoints(1000000);
        assertPoint(points.first, 990375, 16846);
        assertPoint(points.second, 1016437, 17263);
        points = map.getSeekPoints(990375);
        assertSame(points.first, points.second);
        assertPoint(points.first, 990375, 16846);
        points = map.getSeekPoints(20000000);
        assertSame(points.first, points.second);
        assertPoint(points.first, 9973937, 160583);
        assertEquals(0, ((ConstantBitrateSeekMap) map).getTimeUsAtPosition(500));
        assertEquals(17000, new ConstantBitrateSeekMap(161000, 1000, 128000, -1, false)
                .getSeekPoints(1000000).first.position);

        SeekMap unknown = new ConstantBitrateSeekMap(-1, 1000, 128000, 417, false);
        assertFalse(unknown.isSeekable());
        assertEquals(PlaybackTimeline.TIME_UNSET, unknown.getDurationUs());
        assertPoint(unknown.getSeekPoints(5000000).first, 0, 1000);
        SeekMap allowed = new ConstantBitrateSeekMap(-1, 1000, 128000, 417, true);
        assertTrue(allowed.isSeekable());
        points = allowed.getSeekPoints(20000000);
        assertSame(points.first, points.second);
        assertEquals(320839, points.first.position);
    }

    private static void assertPoint(unnamed.SeekPoint point, long timeUs, long position) {
        assertEquals(timeUs, point.timeUs);
        assertEquals(position, point.position);
    }

    @Test
    public void libraryDescriptionJoinsDependenciesAndRegisteredVersions() {
        Set<ComponentDependency> deps = new LinkedHashSet<>();
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> getSet(Class<T> type) {
                assertEquals(ComponentDependency.class, type);
                return (Set<T>) deps;
            }
        };
        assertEquals("", LibraryVersionComponent.createComponent().create(container).getDescription());
        deps.add(new ComponentDependency("a", "1"));
        deps.add(new ComponentDependency("b", "2"));
        LibraryComponent library = LibraryVersionComponent.createComponent().create(container);
        assertEquals("a/1 b/2", library.getDescription());
        ExtraInfoProvider.getInstance().registerVersion("c", "3");
        ExtraInfoProvider.getInstance().registerVersion("c", "3");
        assertEquals("a/1 b/2 c/3", library.getDescription());
    }

    @Test
    public void keyLongPairEquality() {
        KeyLongPair flag = new KeyLongPair("k", true), empty = new KeyLongPair("k", 0L), other = new KeyLongPair("k", 5L);
        empty.value = other.value = null;
        assertEquals(new KeyLongPair("k", 1L), flag);
        assertEquals(new KeyLongPair("k", 1L).hashCode(), flag.hashCode());
        assertEquals(new KeyLongPair("k", 0L), new KeyLongPair("k", false));
        assertNotEquals(new KeyLongPair("j", 1L), flag);
        assertNotEquals(empty, flag);
        assertNotEquals(flag, empty);
        assertEquals(other, empty);
        assertEquals(other.hashCode(), empty.hashCode());
    }

    @Test
    public void accumulatingExceptionKeepsLatestWithPreviousSuppressed() {
        IOException first = new IOException("1"), second = new IOException("2"), third = new IOException("3");
        AccumulatingIOException e = new AccumulatingIOException(first);
        assertSame(first, e.getException());
        e.addException(second);
        e.addException(third);
        assertSame(third, e.getException());
        assertSame(first, e.getCause());
        assertEquals(Arrays.asList(second), Arrays.asList(third.getSuppressed()));
        assertEquals(Arrays.asList(first), Arrays.asList(second.getSuppressed()));
    }
}
