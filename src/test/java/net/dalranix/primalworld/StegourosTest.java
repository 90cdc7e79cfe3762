/*
 * Covers the stegouros entity: attributes and gender at spawn, the blink and sleep cycle driven by
 * ticks and day time, breeding, and what its GeckoLib renderer draws. Tests spawn through spawn,
 * move time with Play.tick or by setting the day time, and call render. render builds the
 * registered renderer afresh and returns its last drawn frame. Animation checks go through
 * PirarucuTest.playing, so a render has to come before each read. All renders share POSE_STACK,
 * and the last test checks that its scale is back to one afterwards.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.bernie.geckolib.core.animation.Animation.LoopType.LOOP;
import static software.bernie.geckolib.core.animation.Animation.LoopType.PLAY_ONCE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.custom.StegourosEntity;
import net.dalranix.primalworld.entity.custom.StegourosEntity.Genero;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.RawAnimation.Stage;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class StegourosTest {
    /** One pose stack for every render: each render must leave it as it found it. */
    static final PoseStack POSE_STACK = new PoseStack();

    static StegourosEntity spawn(ServerLevel level) {
        // Adds the entity at its default position; unlike the pirarucu helper, it sets none.
        StegourosEntity stegouros = ModEntities.STEGOUROS.get().m_20615_(level);
        level.m_7967_(stegouros);
        return stegouros;
    }

    /** Renders the entity with the renderer its type registered; gives what would be drawn. */
    @SuppressWarnings("unchecked")
    static <T extends Entity & GeoAnimatable> GeoEntityRenderer.Frame render(T entity) {
        // A new renderer is built with an empty context on every call, so only the entity's
        // animation state and POSE_STACK carry over between renders.
        GeoEntityRenderer<T> renderer = (GeoEntityRenderer<T>) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(entity.m_6095_())
                .m_174009_(new EntityRendererProvider.Context());
        renderer.m_7392_(entity, 0, 0, POSE_STACK, null, 0);
        return renderer.lastDrawn;
    }

    @Test
    void attributesAreRegisteredAndEachIsMaleOrFemale() {
        ServerLevel level = ModLauncher.boot().level();
        StegourosEntity stegouros = spawn(level);
        Map.of(Attributes.f_22276_, 40.0, Attributes.f_22277_, 20.0, Attributes.f_22279_, 0.2, Attributes.f_22285_, 10.0)
                .forEach((attribute, value) -> assertEquals(value, stegouros.m_21133_(attribute)));
        // Forty spawns are taken, and the resulting set must hold every Genero value.
        Set<Genero> genders = Stream.generate(() -> spawn(level).getGenero()).limit(40).collect(Collectors.toSet());
        assertEquals(Set.of(Genero.values()), genders);
    }

    @Test
    void blinksFromTick140To144ByDayButNotAsleep() {
        ServerLevel level = ModLauncher.boot().level();
        StegourosEntity stegouros = spawn(level);
        List<Integer> blinkingTicks = new ArrayList<>();
        // The expected list shows a five-tick blink from 140 and another 145 ticks later, from
        // 285. From tick 291 the day time is 13000 and the entity sleeps, so the next blink, due
        // at 430, never happens.
        for (int tick = 1; tick <= 440; tick++) {
            if (tick == 291) {
                level.m_8615_(13000);
                stegouros.setSleeping(true);
            }
            level.tick();
            if (stegouros.isBlinking()) {
                blinkingTicks.add(tick);
            }
        }
        assertEquals(List.of(140, 141, 142, 143, 144, 285, 286, 287, 288, 289), blinkingTicks);
    }

    @Test
    void restsThenSleepsAtNightWakesAtDawnAndWalksByDay() {
        ServerLevel level = ModLauncher.boot().level();
        StegourosEntity stegouros = spawn(level);
        // At day time 12000 the first render starts the rest animation. Sleep begins exactly on
        // the 30th tick: false after 29, true after one more.
        level.m_8615_(12000);
        render(stegouros);
        assertEquals(new Stage("stegouros.rest", PLAY_ONCE), PirarucuTest.playing(stegouros, "restController"));
        assertNull(PirarucuTest.playing(stegouros, "movementController"));
        Play.tick(level, 29);
        assertFalse(stegouros.m_5803_());
        Play.tick(level, 1);
        assertTrue(stegouros.m_5803_());
        render(stegouros);
        assertEquals(new Stage("stegouros.sleeping", LOOP), PirarucuTest.playing(stegouros, "restController"));

        // Day time 24099 wakes it: the rest controller plays wake once, movement goes idle, and a
        // velocity of 0.1 along x then switches movement to walk.
        level.m_8615_(24099);
        render(stegouros);
        assertEquals(new Stage("stegouros.wake", PLAY_ONCE), PirarucuTest.playing(stegouros, "restController"));
        assertFalse(stegouros.m_5803_());
        assertEquals(new Stage("stegouros.idle", LOOP), PirarucuTest.playing(stegouros, "movementController"));
        stegouros.m_20334_(0.1, 0, 0);
        render(stegouros);
        assertEquals(new Stage("stegouros.walk", LOOP), PirarucuTest.playing(stegouros, "movementController"));
    }

    @Test
    void wheatIsItsFoodAndItsOffspringIsABabyAgedMinus1200() {
        ServerLevel level = ModLauncher.boot().level();
        StegourosEntity mother = spawn(level);
        // Only the first of the two items counts as food.
        assertTrue(mother.m_6898_(new ItemStack(Items.f_42405_)));
        assertFalse(mother.m_6898_(new ItemStack(Items.f_42446_)));

        var baby = mother.m_142606_(level, spawn(level));
        assertInstanceOf(StegourosEntity.class, baby);
        CompoundTag saved = new CompoundTag();
        baby.m_7380_(saved);
        // Age is read from the saved tag, so -1200 is the value the baby writes when saved.
        assertEquals(-1200, saved.m_128451_("Age"));
    }

    @Test
    void modelPicksBabyThenGenderTextureSleepingAtNightOrBlinking() {
        ServerLevel level = ModLauncher.boot().level();
        StegourosEntity stegouros = spawn(level);
        // texture strips the folder prefix and .png, leaving names such as stegouros_male.
        String adult = stegouros.getGenero() == Genero.MACHO ? "stegouros_male" : "stegouros_female";
        assertEquals(adult, texture(stegouros));
        // At tick 140, the same tick the blink starts in the blink test, the texture gains the
        // _sleeping suffix, so a blink uses the sleeping texture.
        Play.tick(level, 140);
        assertEquals(adult + "_sleeping", texture(stegouros));

        // Five more ticks end the blink, then rest starts at 12000 and 30 ticks put it to sleep.
        // Even so, time 12199 still shows the adult texture and 12200 the sleeping one, so the
        // night texture waits for day time 12200.
        Play.tick(level, 5);
        level.m_8615_(12000);
        render(stegouros);
        Play.tick(level, 30);
        level.m_8615_(12199);
        assertEquals(adult, texture(stegouros));
        level.m_8615_(12200);
        assertEquals(adult + "_sleeping", texture(stegouros));
        // The baby check comes last and overrides both the gender and the sleeping texture.
        stegouros.m_6863_(true);
        assertEquals("stegouros_baby", texture(stegouros));
    }

    private static String texture(StegourosEntity stegouros) {
        String path = render(stegouros).texture().toString();
        // Assumes the path starts with that prefix and ends in .png; any other path gives a wrong
        // name or a StringIndexOutOfBoundsException.
        return path.substring("primalworld:textures/entity/stegouros/".length(), path.length() - ".png".length());
    }

    @Test
    void rendererScalesByOneAndAHalfAndABabyByAFifthOfThatInsideAPushAndPop() {
        ServerLevel level = ModLauncher.boot().level();
        StegourosEntity baby = spawn(level);
        baby.m_6863_(true);
        // A baby scales to 0.3, a fifth of 1.5. It is compared within 1e-6 because that product is
        // not exact in float, while the adult scale is compared exactly.
        assertArrayEquals(new float[] {0.3F, 0.3F, 0.3F}, render(baby).scale(), 1e-6F);
        assertArrayEquals(new float[] {1.5F, 1.5F, 1.5F}, render(spawn(level)).scale());
        // After both renders the shared stack is back at scale 1, so each render pops whatever it
        // pushed.
        assertArrayEquals(new float[] {1, 1, 1}, POSE_STACK.currentScale());
    }
}
