-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null,
    socname text not null default '',
    status integer not null default 1,
    expiry date,
    cid text not null default 'NA',
    unittype integer not null default 1,
    islvapp text not null default '0',
    rcptbook text not null default 'NA',
    studview text not null default '0',
    grossbasedsaltype text not null default '0',
    variablesalperiod text not null default '-1',
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text not null
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null,
    mobno text,
    password text not null default '',
    status integer not null default 1,
    postname1 text not null default 'NA',
    dashperm integer not null default 0,
    mbid text not null default 'NA',
    loginepoch text,
    gender text not null default 'NA'
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1,
    empcat text not null default 'NA',
    joiningdate text not null default 'NA',
    newbasicda numeric not null default 0,
    nostdbasicda integer not null default 0
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer not null,
    privilege text not null
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer not null,
    privilege text not null,
    instid integer not null
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1,
    empcat text not null default 'NA',
    joiningdate text not null default 'NA',
    newbasicda numeric not null default 0,
    nostdbasicda integer not null default 0
);

-- leave encashment and allotment (Leave_EncashmentNew)
-- the leave years of a unit: status 2 is the latest year; prev/next link the years (next 0: none yet)
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null,
    year text not null,
    status integer not null default 1,
    prev integer,
    next integer not null default 0
);

create table trueguide.tleavetypetbl (
    leavetypeid serial primary key,
    leavetype text not null
);

-- the leaves allotted to a staff member in a year
create table trueguide.tteacherleavetbl (
    tleaveid serial primary key,
    usrid integer not null,
    instid integer not null,
    batchid integer not null,
    leavetype text not null,
    leavetypeid integer,
    totalleaves numeric not null default 0
);

-- leave days taken; appstat 1: approved
create table trueguide.tleavestattbl (
    usrid integer not null,
    instid integer not null,
    batchid integer not null,
    leavetype text not null,
    appstat integer not null default 0,
    status integer not null default 1
);

-- the EL and CL that each staff category gets a year, per central unit
create table trueguide.tempcategorytoelclallotcount (
    category text not null,
    elcount numeric not null default 0,
    clcount numeric not null default 0,
    cid text not null
);

-- a staff member's application to encash EL in a year; enstatus 0 pending, 1 processed
create table trueguide.tleaveencashmenttbl (
    leid serial primary key,
    instid integer not null,
    usrid integer not null,
    batchid integer not null,
    encashmentleavecount numeric not null default 0,
    enstatus integer not null default 0,
    encashmentamount numeric not null default 0,
    unique (instid, usrid, batchid)
);

-- a staff member's CTC (gross) from the date dt
create table trueguide.tteacherctctbl (
    ctcid serial primary key,
    usrid integer not null,
    instid integer not null,
    ctc numeric not null,
    dt date not null,
    status integer not null default 1
);

-- gross salary slabs: slabcond like GROSS^>^10000^AND^GROSS^<=^50000, basicdaeq like GROSS*0.5
create table trueguide.tgrosssalslabtbl (
    slabid serial primary key,
    instid integer not null,
    slabcond text not null,
    basicdaeq text not null,
    status integer not null default 1
);
