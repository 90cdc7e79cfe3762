/*
 * Checks the tall brown seagrass block, its world feature and the paleontologist profession, each
 * test in a freshly booted level. The block test places stone, seagrass halves and other blocks,
 * breaks them through breakBlock, and reads back block states and recorded level events. The
 * feature test runs the feature directly on a context built by context, changing only the column
 * and the probability. The villager test checks the profession's job-site predicates against the
 * registered POI type and turns its first-level trades into strings with describe.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;

import net.dalranix.primalworld.block.ModBlocks;
import net.dalranix.primalworld.block.feature.BrownSeagrassFeature;
import net.dalranix.primalworld.block.feature.ModFeatures;
import net.dalranix.primalworld.blocksmachines.PaleoTable;
import net.dalranix.primalworld.villager.PaleontologistVillager;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.ProbabilityFeatureConfiguration;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class SeagrassTest {
    @Test
    void seagrassStandsOnSturdyFloorAndBreaksAsOnePlantLeavingWater() {
        ModLauncher.Boot boot = ModLauncher.boot();
        ServerLevel level = boot.level();
        Block seagrass = ModBlocks.TALL_BROWN_SEAGRASS.get();
        BlockState upper = seagrass.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER);
        // The render type is compared by identity, so the block must be registered with that exact
        // instance.
        assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.TYPE_BY_BLOCK.get(seagrass));

        // Columns 0 and 1: whole plants on stone, broken at the lower and at the upper half.
        for (int x = 0; x < 3; x++) {
            // Stone floor at y 0 for three columns: columns 0 and 1 get whole plants, and column 2
            // is kept for the lone halves.
            level.m_7731_(new BlockPos(x, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        }
        for (int x = 0; x < 2; x++) {
            BlockPos lower = new BlockPos(x, 1, 0);
            assertTrue(Play.place(boot.player(), lower, seagrass).m_60710_(level, lower));
            level.m_7731_(lower.m_7494_(), upper, 3);
            // The partner is the half that is not broken directly: in column 0 the lower half is
            // broken and the upper must go, and in column 1 it is the other way round.
            BlockPos partner = x == 0 ? lower.m_7494_() : lower;
            // The state id is read before the break, because the partner is gone afterwards and
            // the event must carry the id of the state it had.
            int partnerId = Block.m_49956_(level.m_8055_(partner));
            breakBlock(boot.player(), x == 0 ? lower : lower.m_7494_());
            // Both halves must turn to water, and a 2001 event must name the partner's position
            // with its old state id.
            assertTrue(level.m_8055_(lower).m_60713_(Blocks.f_49990_) && level.m_8055_(lower.m_7494_()).m_60713_(Blocks.f_49990_));
            assertTrue(level.levelEvents.contains(new Level.LevelEvent(boot.player(), 2001, partner, partnerId)));
        }
        // No item entities appear around the three columns, so breaking either half drops nothing.
        assertEquals(List.of(), level.m_6443_(ItemEntity.class, new AABB(-1, 0, -1, 3, 4, 1), entity -> true));

        // Column 2: a lone lower half under sand, then a lone upper half over stone; neither neighbour goes.
        BlockPos pos = new BlockPos(2, 1, 0);
        // A lone lower half is broken under sand, then a lone upper half over stone. The sand and
        // the stone must both remain, so a half without its partner removes only itself.
        level.m_7731_(pos.m_7494_(), Blocks.f_49992_.m_49966_(), 3);
        Play.place(boot.player(), pos, seagrass);
        breakBlock(boot.player(), pos);
        level.m_7731_(pos, upper, 3);
        breakBlock(boot.player(), pos);
        assertTrue(level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49992_) && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50069_));

        // Water has no sturdy top face to stand on.
        assertFalse(seagrass.m_49966_().m_60710_(level, new BlockPos(0, 2, 0)));
    }

    // What the game does when a player breaks a block.
    private static void breakBlock(ServerPlayer player, BlockPos pos) {
        // The break hook runs while the state is still in place, and only then is the position
        // cleared, so the hook can still see the partner.
        BlockState state = player.m_9236_().m_8055_(pos);
        state.m_60734_().m_5707_(player.m_9236_(), pos, state, player);
        player.m_9236_().m_7471_(pos, false);
    }

    @Test
    void featurePlantsBothHalvesOnTheOceanFloorOnlyWithWaterAndByItsProbability() {
        ServerLevel level = ModLauncher.boot().level();
        BrownSeagrassFeature feature = ModFeatures.BROWN_SEAGRASS.get();
        // Column 0: stone floor under four blocks of water; column 1: one block of water under air.
        for (int x = 0; x < 2; x++) {
            level.m_7731_(new BlockPos(x, 0, 0), Blocks.f_50069_.m_49966_(), 3);
            // y runs from 1 to 4 in column 0 but only to 1 in column 1, which gives four water
            // blocks over stone against a single one.
            for (int y = 1; y <= (x == 1 ? 1 : 4); y++) {
                level.m_7731_(new BlockPos(x, y, 0), Blocks.f_49990_.m_49966_(), 3);
            }
        }
        // Probability 0 fails even over deep water, and probability 1 fails over the single water
        // block. Neither failure changes the water at y 1.
        assertFalse(feature.m_142674_(context(level, 0, 0.0F)));
        assertFalse(feature.m_142674_(context(level, 1, 1.0F)));
        assertTrue(level.m_8055_(new BlockPos(0, 1, 0)).m_60713_(Blocks.f_49990_) && level.m_8055_(new BlockPos(1, 1, 0)).m_60713_(Blocks.f_49990_));

        // With probability 1 over four water blocks, the lower half lands at y 1 just above the
        // stone and the upper half at y 2.
        assertTrue(feature.m_142674_(context(level, 0, 1.0F)));
        assertEquals(DoubleBlockHalf.LOWER, level.m_8055_(new BlockPos(0, 1, 0)).m_61143_(DoublePlantBlock.f_52858_));
        assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(new BlockPos(0, 2, 0)).m_61143_(DoublePlantBlock.f_52858_));
    }

    private static FeaturePlaceContext<ProbabilityFeatureConfiguration> context(ServerLevel level, int x, float probability) {
        // The origin is at y 60, above every placed block, so the feature itself has to find the
        // floor below; a new random source is made for each call.
        return new FeaturePlaceContext<>(level, RandomSource.m_216327_(), new BlockPos(x, 60, 0), new ProbabilityFeatureConfiguration(probability));
    }

    @Test
    void paleontologistWorksAtThePaleoTableAndAloneGetsTheModsNoviceTrades() {
        ServerPlayer player = ModLauncher.boot().player();
        VillagerProfession paleontologist = PaleontologistVillager.PALEONTOLOGIST.get();
        PoiType table = PaleontologistVillager.PALEO_TABLE_POI.get();
        // Every state of the paleo table must be among the POI's matching states, so the table
        // counts as the job site in any of its states.
        assertTrue(table.matchingStates().containsAll(PaleoTable.PALEO_TABLE.get().m_49965_().m_61056_()));
        // The copy has the same states but is a different instance. Rejecting it shows the
        // predicates compare the POI type itself and not its block states.
        PoiType otherSite = new PoiType(table.matchingStates(), 1, 1);
        for (Predicate<Holder<PoiType>> jobSite : List.of(paleontologist.heldJobSite(), paleontologist.acquirableJobSite())) {
            assertTrue(jobSite.test(() -> table));
            assertFalse(jobSite.test(() -> otherSite));
        }

        // Level 1 listings are built with the level's random, and the expected list fixes both
        // their content and their order.
        List<String> offers = VillagerTrades.TRADES.get(paleontologist).get(1).stream()
                .map(listing -> describe(listing.m_213663_(player, player.m_9236_().f_46441_))).toList();
        assertEquals(List.of("10 minecraft:emerald -> 1 primalworld:mesozoic_tissue, 2 uses, 5 xp, 0.06",
                "3 minecraft:emerald -> 1 minecraft:brush, 5 uses, 10 xp, 0.05"), offers);
        // The vanilla none profession must hold no trades at any level, so the mod's listings land
        // only on its own profession.
        VillagerProfession none = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft", "none"));
        assertTrue(VillagerTrades.TRADES.get(none).values().stream().allMatch(List::isEmpty));
    }

    private static String describe(MerchantOffer offer) {
        // Gives the offer's cost, its result, its uses, its xp and a final factor, in that order.
        return offer.m_45352_() + " -> " + offer.m_45368_() + ", " + offer.m_45373_() + " uses, " + offer.m_45379_() + " xp, " + offer.m_45378_();
    }
}
