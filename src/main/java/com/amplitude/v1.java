package com.amplitude;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

/**
 * Incremental event source types for mutations and user interactions.
 * Maps integer codes to typed source values.
 */
public enum v1 {
    /**
     * Structure mutations
     */
    Mutation(0),
    
    /**
     * Mouse pointer movement
     */
    MouseMove(1),
    
    /**
     * Mouse interactions
     */
    MouseInteraction(2),
    
    /**
     * Scroll events
     */
    Scroll(3),
    
    /**
     * Viewport/window resize
     */
    ViewportResize(4),
    
    /**
     * Input events
     */
    Input(5),
    
    /**
     * Touch movement
     */
    TouchMove(6),
    
    /**
     * Media interactions
     */
    MediaInteraction(7),
    
    /**
     * CSS stylesheet rules changed
     */
    StyleSheetRule(8),
    
    /**
     * Canvas drawing mutations
     */
    CanvasMutation(9),
    
    /**
     * Font events
     */
    Font(10),
    
    /**
     * Logs
     */
    Log(11),
    
    /**
     * Drag events
     */
    Drag(12),
    
    /**
     * Style declaration changes
     */
    StyleDeclaration(13),
    
    /**
     * Selection events
     */
    Selection(14),
    
    /**
     * Adopted stylesheet changes
     */
    AdoptedStyleSheet(15),
    
    /**
     * Custom element events
     */
    CustomElement(16);
    
    private static final EnumEntries<v1> entries = EnumEntriesKt.enumEntries(values());
    
    public static final u1 b = new u1();
    
    private static final Map<Integer, v1> byCode;
    
    private final int code;
    
    static {
        // Sized from the entry count so all 17 codes fit without rehashing, never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
        // A LinkedHashMap keeps iteration in declaration order, which a() promises.
        byCode = new LinkedHashMap<>(capacity);
        for (v1 source : entries) {
            // Codes are keyed as given, so two constants sharing a code would leave only the later
            // one in the map.
            byCode.put(source.code, source);
        }
    }
    
    /**
     * Creates a source type with the given numeric code.
     * 
     * @param code the numeric code
     */
    v1(int code) {
        this.code = code;
    }
    
    /**
     * Gets the mapping from numeric codes to enum values.
     * 
     * @return a map from code to source type, in declaration order
     */
    public static final Map<Integer, v1> a() {
        // Returns the shared static map itself, so any change to it affects every later lookup.
        return byCode;
    }
    
    /**
     * Gets the numeric code for this source type.
     * 
     * @return the numeric code
     */
    public final int b() {
        return code;
    }
}
