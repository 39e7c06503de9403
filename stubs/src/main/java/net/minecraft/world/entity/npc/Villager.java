package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

/**
 * Stand-in for the host's Villager: a mob with a profession and a trade level whose offers come
 * from the listings of VillagerTrades.TRADES for its profession, one per listing of each level up
 * to its own (a listing that gives no offer is skipped).
 */
public class Villager extends Mob {
    /** The entity type of villagers. */
    public static final EntityType<Villager> TYPE = EntityType.Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC)
            .m_20699_(0.6F, 1.95F).m_20712_("villager");

    static {
        DefaultAttributes.put(TYPE, Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.5).m_22265_());
    }

    private VillagerProfession profession;
    private int tradeLevel = 1;
    private final List<MerchantOffer> offers = new ArrayList<>();
    private int offersLevel;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    /** Sets the profession and the trade level (1 to 5). */
    public void setProfession(VillagerProfession profession, int tradeLevel) {
        this.profession = profession;
        this.tradeLevel = tradeLevel;
    }

    /** The offers the player sees when trading, made once per level reached. */
    public List<MerchantOffer> getOffers() {
        if (!this.m_9236_().f_46443_ && profession != null) {
            for (int level = offersLevel + 1; level <= tradeLevel; level++) {
                for (VillagerTrades.ItemListing listing : VillagerTrades.TRADES.get(profession).getOrDefault(level, List.of())) {
                    MerchantOffer offer = listing.getOffer(this, this.m_217043_());
                    if (offer != null) {
                        offers.add(offer);
                    }
                }
            }
            offersLevel = Math.max(offersLevel, tradeLevel);
        }
        return offers;
    }
}
