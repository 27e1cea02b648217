// Stand-in for Minecraft's Level: blocks (air by default), block entities with their tickers, entities, and lists of
// the sounds, level events, scheduled ticks and particles asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Level implements BlockGetter {
    /** The server's recipes, which the loader fills; every level shares them. */
    public static final RecipeManager RECIPES = new RecipeManager();
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    /** Each as {type, pos}, {pos, block, delay} and {type, x, y, z, ...}. */
    public final List<Object[]> levelEvents = new ArrayList<>(), scheduledTicks = new ArrayList<>(), particles = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public RecipeManager m_7465_() { return RECIPES; }

    /**
     * Null in this stub, unlike Minecraft, which returns the level's registries.
     */
    public RegistryAccess m_9598_() { return null; }

    /**
     * A new DamageSources on each call, where Minecraft's level keeps one.
     */
    public DamageSources m_269111_() { return new DamageSources(); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** A new block that is a BaseEntityBlock gets its block entity, and its ticker when it has one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        Block old = m_8055_(pos).m_60734_();
        blocks.put(pos, state);
        // A door is two blocks of the same door, one above the other: unless flag 16 is set, the other half takes
        // this one's OPEN, as Minecraft's shape update does.
        if ((flags & 16) == 0 && state.m_60734_() instanceof DoorBlock) {
            for (Direction d : new Direction[]{Direction.UP, Direction.DOWN}) {
                BlockState half = m_8055_(pos.m_121945_(d));
                if (!half.m_60713_(state.m_60734_())) continue;
                blocks.put(pos.m_121945_(d), half.m_61124_(BlockStateProperties.f_61446_, state.m_61143_(BlockStateProperties.f_61446_)));
            }
        }
        if (old != state.m_60734_()) {
            if (blockEntities.containsKey(pos)) blockEntities.remove(pos).invalidateCaps();
            tickers.remove(pos);
            if (state.m_60734_() instanceof BaseEntityBlock block) {
                BlockEntity be = block.m_142194_(pos, state);
                be.setLevel(this);
                blockEntities.put(pos, be);
                BlockEntityTicker ticker = block.m_142354_(this, state, be.getType());
                if (ticker != null) tickers.put(pos, ticker);
            }
        }
        return true;
    }

    /**
     * Ignores drop: nothing drops and no break event is recorded, unlike Minecraft's destroyBlock.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /**
     * True when any of the six neighbours has POWERED set; Minecraft instead asks each neighbour
     * for the redstone signal it sends toward this block.
     */
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (Boolean.TRUE.equals(m_8055_(pos.m_121945_(d)).m_61143_(BlockStateProperties.f_61448_))) return true;
        }
        return false;
    }

    /**
     * Does nothing here; Minecraft notifies the neighbours of the change.
     */
    public void m_46672_(BlockPos pos, Block block) {}

    public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new Object[]{pos, block, delay}); }

    /**
     * Keeps only the type and position, dropping the player and data, whereas Minecraft sends the
     * event on to clients.
     */
    public void m_5898_(Player player, int type, BlockPos pos, int data) { levelEvents.add(new Object[]{type, pos}); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Object[]{type, x, y, z, dx, dy, dz});
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    /** One game tick: the block entity tickers, then each entity, a player's between a START and an END PlayerTickEvent. */
    public void tick() {
        new HashMap<>(tickers).forEach((pos, ticker) -> ticker.m_155252_(this, pos, m_8055_(pos), blockEntities.get(pos)));
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved()) continue;
            if (e instanceof Player p) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            e.tick();
            if (e instanceof Player p) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        entities.removeIf(Entity::isRemoved);
    }
}
